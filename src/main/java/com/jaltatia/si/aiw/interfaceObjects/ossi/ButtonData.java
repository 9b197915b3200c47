/*
 * A TypeValue with no state of its own; both constructors pass straight to TypeValue.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

public class ButtonData extends TypeValue {

    public ButtonData(String type) {
        super(type);
    }

    public ButtonData(String type, String value) {
        super(type, value);
    }

}
