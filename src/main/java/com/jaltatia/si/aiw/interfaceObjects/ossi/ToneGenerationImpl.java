/*
 * Holds the switch's tone generation form in the inherited fid_value map and syncs it over OSSI.
 * display() clears the map and fills it from one CDisplayToneGeneration reply with entries marked
 * unmodified: first the base tone generator set, then the cadence steps of each named tone. The
 * getters and setters translate between map entries and an int or a ToneParameter, and the public
 * setters mark entries modified. change() sends only the modified entries through
 * CChangeToneGeneration and then clears their flags.
 */
package com.jaltatia.si.aiw.interfaceObjects.ossi;

import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CChangeToneGeneration;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.CDisplayToneGeneration;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.ToneGeneration;

import java.util.Enumeration;
import java.util.Vector;

public class ToneGenerationImpl extends OssiAdminBase implements ToneGenerationInterface {
    
    /**
     * Label text passed to getFidValue, e.g. "ToneGeneration: ToneName: 4" for tone 4.
     */
    private final static String TONE_GEN = "ToneGeneration: ";
    private final static String BASE_TONE_GEN_SET = "BaseToneGenSet";
    private final static String TONE_NAME = "ToneName: ";
   
    public ToneGenerationImpl() {
        super();
    }
    
    public int getBaseToneGenSet() throws OssiNullPointerException {
        // Uses the same FID literal as setBaseToneGenSet and display(); Integer.parseInt throws
        // NumberFormatException if the stored text is not numeric.
        return Integer.parseInt(getFidValue("07d4ff00",TONE_GEN+BASE_TONE_GEN_SET));        
    }
    
    /**
     * Public writes are flagged modified; display() calls the private overload with false.
     */
    public void setBaseToneGenSet(int opt) {
        setBaseToneGenSet(opt,true);
    }
    
    private void setBaseToneGenSet(int opt,boolean modified) {
        setFidValue("07d4ff00",
                    String.valueOf(opt),modified);        
    }
    
    /**
     * Steps are read in order from 1 to ToneGeneration.NUM_CADENCE_STEP, and each one must fit
     * ToneParameter's 15 slots. A step is filled only when its freq level key exists.
     */
    public ToneParameter getToneParameters(int toneNum) throws OssiNullPointerException {
        ToneParameter result = new ToneParameter(getFidValue(ToneGeneration.getToneNameFID(toneNum),TONE_GEN+TONE_NAME+toneNum));
        String freqLevel,duration,step;
        for (int i = 1 ; i <= ToneGeneration.NUM_CADENCE_STEP ; i++ ) {
            freqLevel = ToneGeneration.getToneFreqLevelFID(toneNum,i);
            if (fid_value.containsKey(freqLevel)) {
                result.setFreqLevel(i,((FidValue)fid_value.get(freqLevel)).getValue());  
                duration = ToneGeneration.getToneDurationFID(toneNum,i);
                step = ToneGeneration.getToneStepFID(toneNum,i);
                // Duration wins when both keys exist. With neither, the step keeps its freq level
                // and getDurationStep returns null for it.
                if (fid_value.containsKey(duration)) {
                    result.setDurationStep(i, true,
                            Integer.parseInt(((FidValue)fid_value.get(duration)).getValue()));
                } else if (fid_value.containsKey(step)) {
                    result.setDurationStep(i, false,
                            Integer.parseInt(((FidValue)fid_value.get(step)).getValue()));                    
                }
            }      
        }
        return result;
    }
    
    public void setToneParameters(int toneNum, ToneParameter tone) {
        setToneParameters(toneNum,tone,true);
    }
    
    /**
     * Writes the name, then only the steps that getCadenceStepFilled reports, so a step that has a
     * duration but no freq level is never written.
     */
    private void setToneParameters(int toneNum, ToneParameter tone,boolean modified){
        setFidValue(ToneGeneration.getToneNameFID(toneNum),
                tone.getName(),modified);
        Enumeration e = tone.getCadenceStepFilled().elements();
        int stepNum;
        String duration;
        String step;
        TypeValue tds;
        while (e.hasMoreElements()) {
            stepNum = ((Integer)e.nextElement()).intValue();
            setFidValue(ToneGeneration.getToneFreqLevelFID(toneNum,stepNum),
                    tone.getFreqLevel(stepNum),modified);
            tds = tone.getDurationStep(stepNum);
            if (tds != null) {
                duration = ToneGeneration.getToneDurationFID(toneNum,stepNum);
                step = ToneGeneration.getToneStepFID(toneNum,stepNum); 
                // A step holds either a duration or a step value: writing one removes the other
                // key from the map, so getToneParameters, which prefers duration, reads back the
                // kind just set.
                if (tds.getType().equals(ToneParameter.DURATION)) {
                    setFidValue(duration,tds.getValue(),modified);
                    fid_value.remove(step);
                } else if (tds.getType().equals(ToneParameter.STEP)) {
                    setFidValue(step,tds.getValue(),modified);
                    fid_value.remove(duration);
                }
            }            
        }        
    }
    
    public void display() throws OssiAdminException {
        //Clear the map
        fid_value.clear();
        //Send ossi command to display the tone generation
        try {
            // The map was cleared first, so after a failure it holds only what was loaded before
            // the exception.
            CDisplayToneGeneration disp = new CDisplayToneGeneration(ossiConn);
            ToneGeneration temp = (ToneGeneration)disp.retrieve().firstElement();
            // Trimmed before parsing, and a blank value is skipped like the other fields.
            String t_base = temp.getData("07d4ff00").trim();
            if (t_base.length() != 0) {
                setBaseToneGenSet(Integer.parseInt(
                        t_base),false);
            }
            String t_name,t_freqLevel,t_duration,t_step;
            // A tone from 1 to ToneGeneration.NUM_TONE whose name is blank is skipped and leaves
            // no keys in the map.
            for (int i = 1 ; i <= ToneGeneration.NUM_TONE ; i++) {
                t_name = temp.getData(ToneGeneration.getToneNameFID(i)).trim();
                if (t_name.length() != 0) {
                    ToneParameter t_param = new ToneParameter(t_name);
                    for (int j = 1 ; j <= ToneGeneration.NUM_CADENCE_STEP ; j++) {
                        t_freqLevel = temp.getData(ToneGeneration.getToneFreqLevelFID(i,j)).trim();
                        if (t_freqLevel.length() != 0) {
                            t_param.setFreqLevel(j,t_freqLevel);
                            t_duration = temp.getData(ToneGeneration.getToneDurationFID(i,j)).trim();
                            t_step = temp.getData(ToneGeneration.getToneStepFID(i,j)).trim();
                            // Same precedence as getToneParameters: a non-blank duration is used
                            // before the step value, and a step with neither still keeps its freq
                            // level.
                            if (t_duration.length() != 0) {
                                t_param.setDurationStep(j, true, Integer.parseInt(t_duration));
                            } else if (t_step.length() != 0) {
                                t_param.setDurationStep(j, false, Integer.parseInt(t_step));                                
                            }
                        }           
                    }
                    // Stored with modified false, so change() does not resend what was just
                    // displayed.
                    setToneParameters(i,t_param,false);
                }                
            }
        } catch (Exception e) {
            // Any exception, including NumberFormatException from the parses above, is logged and
            // rethrown as OssiAdminException.
            String errMsg = e.getMessage();
            getLogger().error(this,errMsg);
            throw new OssiAdminException(parseOssiError(errMsg));
        }                   
    }

    /**
     * No-op; tone generation is only displayed and changed here.
     */
    public void add() throws OssiAdminException {
        //Not applicable
    }

    public void change() throws OssiAdminException {
        //Get the changed data
        Vector updated = getModifiedData();
        FidValue temp;
        int size;
        // Builds parallel FID and value arrays in getModifiedData's order; when nothing is
        // modified, no command is sent.
        if ((size = updated.size()) != 0) {            
            String[] fids = new String[size];
            String[] data = new String[size];
            for (int i = 0 ; i < size ; i++) {
                temp =(FidValue)updated.elementAt(i);
                fids[i] = temp.getFID();
                data[i] = temp.getValue();    
            }
            //Send the OSSI change command to change the parameters of the system
            try {
                CChangeToneGeneration change = new CChangeToneGeneration(
                        ossiConn,fids,data);
                change.retrieve();
                // Reached only when retrieve() returns, so after a failure the entries stay
                // flagged and are sent again on the next change().
                clearModifiedStatus();
            } catch (Exception e) {
                String errMsg = e.getMessage();
                getLogger().error(this,errMsg);
                throw new OssiAdminException(parseOssiError(errMsg));
            }            
        }
    }
    
    public void remove() throws OssiAdminException {
        //Not applicable    
    }
}
