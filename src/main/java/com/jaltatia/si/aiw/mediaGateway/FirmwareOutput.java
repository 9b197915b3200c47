package com.jaltatia.si.aiw.mediaGateway;

/**
 * POJO holding a component name and its error
 */
public class FirmwareOutput {
    private String m_component;
    private String m_error;

    public FirmwareOutput() {
        // The no-argument constructor leaves both fields null. Neither constructor nor setter
        // checks its argument, so null or empty values are stored as given.
        m_component = null;
        m_error = null;
    }

    public FirmwareOutput(String component, String error) {
        m_component = component;
        m_error = error;
    }
    
    /**
     * Setter for the component
     * @param component the component to set
     */
    public void setComponent(String component) {
        m_component = component;
    }

    /**
     * Setter for the error
     * @param error the error to set
     */
    public void setError(String error) {
        m_error = error;
    }

    /**
     * Getter for the component
     * @return the component
     */
    public String getComponent() {
        return m_component;
    }

    /**
     * Getter for the error
     * @return the error
     */
    public String getError() {
        return m_error;
    }
}
