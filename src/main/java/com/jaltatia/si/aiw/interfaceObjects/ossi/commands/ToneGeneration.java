package com.jaltatia.si.aiw.interfaceObjects.ossi.commands;

import com.jaltatia.si.aiw.util.Hex;

import java.util.Hashtable;

/**
 * Class that contains data required by Tone Generation screen.
 *
 */
public class ToneGeneration {

    private Hashtable m_storage = new Hashtable();

    /**
     * Get Data.
     *
     * @param fid fid.
     * @return get data from storage based on fids.
     */
    public String getData(String fid) {
        return (String)m_storage.get(fid);
    }

    /**
     * Set Data.
     *
     * @param fid fid.
     * @param data fid data.
     */
    public void setData(String fid, String data) {
        m_storage.put(fid, data);
    }

    /**
     * Max number of tones.
     */
    public static final int NUM_TONE = 20;

    /**
     * Max Number of Unit Cadence of a Tone.
     */
    public static final int  NUM_CADENCE_STEP = 15;

    private static final int TONE_FIELDS = 3;
    private static final int TOTAL_FIDS;

    /**
     * Tone gen fid.
     */
    public static final String BASE_TONE_GEN_SET_FID = "07d4ff00";

    /**
     * Index 0 serves tones 1-10 and index 1 serves tones 11-20. With two entries, valid tone
     * numbers stop at 20.
     */
    private static final String[] TONE_NAME_FID = {"07d901", "4a3801"};
    private static final String[] TONE_FREQ_LEVEL_FID = {"07d902", "4a3802"};
    private static final String[] TONE_DURATION_FID = {"07d903", "4a3803"};
    private static final String[] TONE_STEP_FID = {"07d904", "4a3804"};

    /*
     * 1+20+20*15*3  = 921
     */
    static {
        // This must match the fills in getAllFIDs: one base FID, one name per tone, and three per
        // cadence step.
        TOTAL_FIDS = 1 + NUM_TONE + TONE_FIELDS*NUM_TONE*NUM_CADENCE_STEP;
    }

    /**
     * Get all of the FIDS for the Tone Generation screen.
     *
     * @return fids
     */
    public static String[] getAllFIDs() {

        String[] result = new String[TOTAL_FIDS];
        int index = 0;
        // The set FID comes first. Then each tone gives its name, followed by frequency/level,
        // duration and step for each cadence step.
        result[index++] = BASE_TONE_GEN_SET_FID;
        for (int i = 1; i <= NUM_TONE; ++i) {
            result[index++] = getToneNameFID(i);
            for (int j = 1; j <= NUM_CADENCE_STEP; ++j) {
                result[index++] = getToneFreqLevelFID(i, j);
                result[index++] = getToneDurationFID(i, j);
                result[index++] = getToneStepFID(i, j);
            }
        }

        return result;
    }

    /**
     * Obtain the FID for one of the Tone Name in Tone Generation screen.
     *
     * @param toneNum the number of the tone.
     *
     * @return the FID.
     */
    public static String getToneNameFID(int toneNum) {

        // For tone 13 the array index is 1 and the suffix value is (13-10)*16 = 48.
        return TONE_NAME_FID[findIndex4Tone(toneNum)] +
               Hex.toHexString(findLast2Degits(toneNum));
    }

    /**
     * Obtain the FID for one of cadence step's Frequency and Level of
     * a tone in Tone Generation screen.
     *
     * @param toneNum the number of the tone.
     * @param stepNum the number of the cadence step.
     *
     * @return the FID.
     */
    public static String getToneFreqLevelFID(int toneNum, int stepNum) {

        // The step adds 0..14 to the tone's base value, e.g. tone 3 step 5 gives 48 + 4 = 52. Each
        // tone owns 16 values, so steps above 16 would run into the next tone's range.
        return TONE_FREQ_LEVEL_FID[findIndex4Tone(toneNum)] +
               Hex.toHexString(findLast2Degits(toneNum) + (stepNum - 1));
    }

    /**
     * Obtain the FID for one of cadence step's duration of a tone in
     * Tone Generation screen.
     *
     * @param toneNum the number of the tone.
     * @param stepNum the number of the cadence step.
     *
     * @return the FID.
     */
    public static String getToneDurationFID(int toneNum, int stepNum) {

        return TONE_DURATION_FID[findIndex4Tone(toneNum)] +
               Hex.toHexString(findLast2Degits(toneNum) + (stepNum - 1));
    }

    /**
     * Obtain the FID for one of the cadence step of a tone in
     * Tone Generation  screen.
     *
     * @param toneNum the number of the tone.
     * @param stepNum the number of the cadence step.
     *
     * @return the FID.
     */
    public static String getToneStepFID(int toneNum, int stepNum) {

        return TONE_STEP_FID[findIndex4Tone(toneNum)] +
               Hex.toHexString(findLast2Degits(toneNum) + (stepNum - 1));
    }

    private static int findIndex4Tone(int toneNum) {

        // This is integer division: tones 1-10 give 0, 11-20 give 1, and 21 or more give 2, which
        // overflows the two-entry FID arrays.
        return (toneNum - 1)/10;
    }

    private static int findLast2Degits(int toneNum) {

        // Position within the group of ten, times 16: tone 1 gives 16, tone 10 gives 160, and tone
        // 11 gives 16 again. Only the group index tells tones 1 and 11 apart.
        return (toneNum - findIndex4Tone(toneNum) * 10) * 16;
    }

}
