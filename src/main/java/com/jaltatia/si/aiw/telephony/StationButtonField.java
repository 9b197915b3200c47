/*
 * Builds property keys for each button a station set type has, looks up their values through the
 * inherited parameter factory, writes them to the station as button and softkey assignments, and
 * can list the result in the install log. Each public preparation method settles on a set type,
 * calls setPropertyKeys to fill the key fields that type uses, then calls setValue to turn each
 * non-null key pair into a ButtonData on the station. The add and change paths return before
 * either step for analog sets. Regular buttons are written at the position equal to their number.
 * Feature buttons are laid out from a type-specific start position, so they continue after the
 * regular buttons. The key fields and audixExtension are instance state shared by these steps, and
 * writeInstallLog relies on the same fields and start positions to read the assignments back in
 * the same order.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ButtonData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwInstallLogger;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

/**
 * A key field left null means the set type has no such button. Every builder below assigns both
 * keys of a pair in the same statement block, so a pair is either fully null or fully set. Nothing
 * in this class sets a key back to null once it is built, so keys stay for the life of the
 * instance.
 */
public class StationButtonField extends StationField {
    //debug setup
    private final int DEBUG = 0;

    // data member values.
    private String button_1_1Key = null;

    /**
     * Each button has two keys, ending _1 and _2, which name the property entries for the first
     * and second OSSI button-format fields. For example, setButton1to2 with prefix "Station.4610."
     * makes this key "Station.4610.Button.1.2".
     */
    private String button_1_2Key = null;

    private String button_2_1Key = null;

    private String button_2_2Key = null;

    private String button_3_1Key = null;

    private String button_3_2Key = null;

    private String button_4_1Key = null;

    private String button_4_2Key = null;

    private String button_5_1Key = null;

    private String button_5_2Key = null;

    private String button_6_1Key = null;

    private String button_6_2Key = null;

    private String button_7_1Key = null;

    private String button_7_2Key = null;

    private String button_8_1Key = null;

    private String button_8_2Key = null;

    private String button_9_1Key = null;

    private String button_9_2Key = null;

    private String button_10_1Key = null;

    private String button_10_2Key = null;

    private String button_11_1Key = null;

    private String button_11_2Key = null;

    private String button_12_1Key = null;

    private String button_12_2Key = null;

    /**
     * Regular buttons 20 to 24 get keys only from setButton20to24, which only set9650Keys calls.
     * setValue writes them to station positions 20 to 24.
     */
    private String button_20_1Key = null;

    private String button_20_2Key = null;

    private String button_21_1Key = null;

    private String button_21_2Key = null;

    private String button_22_1Key = null;

    private String button_22_2Key = null;

    private String button_23_1Key = null;

    private String button_23_2Key = null;

    private String button_24_1Key = null;

    private String button_24_2Key = null;

    /**
     * The number in a feature key's name is not its station position. setValue derives the
     * position from getFeatureButtonStartNumber, so feature 1 on a 2402 is written to position 3.
     */
    private String featureButton_1_1Key = null;

    private String featureButton_1_2Key = null;

    private String featureButton_2_1Key = null;

    private String featureButton_2_2Key = null;

    private String featureButton_3_1Key = null;

    private String featureButton_3_2Key = null;

    private String featureButton_4_1Key = null;

    private String featureButton_4_2Key = null;

    private String featureButton_5_1Key = null;

    private String featureButton_5_2Key = null;

    private String featureButton_6_1Key = null;

    private String featureButton_6_2Key = null;

    private String featureButton_7_1Key = null;

    private String featureButton_7_2Key = null;

    private String featureButton_8_1Key = null;

    private String featureButton_8_2Key = null;

    private String featureButton_9_1Key = null;

    private String featureButton_9_2Key = null;

    private String featureButton_10_1Key = null;

    private String featureButton_10_2Key = null;

    private String featureButton_11_1Key = null;

    private String featureButton_11_2Key = null;

    private String featureButton_12_1Key = null;

    private String featureButton_12_2Key = null;

    private String featureButton_13_1Key = null;

    private String featureButton_13_2Key = null;

    private String featureButton_14_1Key = null;

    private String featureButton_14_2Key = null;

    private String featureButton_15_1Key = null;

    private String featureButton_15_2Key = null;

    private String featureButton_16_1Key = null;

    private String featureButton_16_2Key = null;

    private String featureButton_17_1Key = null;

    private String featureButton_17_2Key = null;

    private String featureButton_18_1Key = null;

    private String featureButton_18_2Key = null;

    private String featureButton_19_1Key = null;

    private String featureButton_19_2Key = null;

    private String featureButton_20_1Key = null;

    private String featureButton_20_2Key = null;

    private String featureButton_21_1Key = null;

    private String featureButton_21_2Key = null;

    private String featureButton_22_1Key = null;

    private String featureButton_22_2Key = null;

    private String featureButton_23_1Key = null;

    private String featureButton_23_2Key = null;

    private String featureButton_24_1Key = null;

    private String featureButton_24_2Key = null;

    /**
     * Star, 0 and Pound keys are built only by setFeatureButton1toPound, which is used for 2402,
     * 6402 and 6402D. setValue writes them after feature button 9.
     */
    private String featureButton_Star_1Key = null;

    private String featureButton_Star_2Key = null;

    private String featureButton_0_1Key = null;

    private String featureButton_0_2Key = null;

    private String featureButton_Pound_1Key = null;

    private String featureButton_Pound_2Key = null;

    /**
     * Softkey pairs are written through setSoftKeyButtonAssignment to a separate softkey index 1
     * to 12. They never use the button positions the fields above map to.
     */
    private String softkeyButton_1_1Key = null;

    private String softkeyButton_1_2Key = null;

    private String softkeyButton_2_1Key = null;

    private String softkeyButton_2_2Key = null;

    private String softkeyButton_3_1Key = null;

    private String softkeyButton_3_2Key = null;

    private String softkeyButton_4_1Key = null;

    private String softkeyButton_4_2Key = null;

    private String softkeyButton_5_1Key = null;

    private String softkeyButton_5_2Key = null;

    private String softkeyButton_6_1Key = null;

    private String softkeyButton_6_2Key = null;

    private String softkeyButton_7_1Key = null;

    private String softkeyButton_7_2Key = null;

    private String softkeyButton_8_1Key = null;

    private String softkeyButton_8_2Key = null;

    private String softkeyButton_9_1Key = null;

    private String softkeyButton_9_2Key = null;

    private String softkeyButton_10_1Key = null;

    private String softkeyButton_10_2Key = null;

    private String softkeyButton_11_1Key = null;

    private String softkeyButton_11_2Key = null;

    private String softkeyButton_12_1Key = null;

    private String softkeyButton_12_2Key = null;

    // Extension number for voice mail.
    private String audixExtension = null;

    // "Suffix" for key composition.
    private final String SUFFIX_BUTTON = "Button.";

    /**
     * SUFFIX_1 and SUFFIX_2 end every key and select the first or second field of a pair. The
     * button or feature number sits between the segment constant and this suffix, added as decimal
     * digits by string concatenation.
     */
    private final String SUFFIX_1 = ".1";

    private final String SUFFIX_2 = ".2";

    /**
     * Segment for feature-button keys. "Station.6402." plus this, plus 1, plus SUFFIX_1 gives
     * "Station.6402.FeatureButton.1.1".
     */
    private final String SUFFIX_FEATURE = "FeatureButton.";

    /**
     * STAR and POUND stand in for the number in the * and # key names, giving keys such as
     * "Station.2402.FeatureButton.Star.2" and "Station.2402.FeatureButton.Pound.1".
     */
    private final String STAR = "Star";

    private final String POUND = "Pound";

    /**
     * Segment for softkey keys. With prefix "Station.4612." and number 12 it yields
     * "Station.4612.SoftkeyButton.12.1".
     */
    private final String SUFFIX_SOFTKEY = "SoftkeyButton.";

    /**
     * Constructor for StationButtonField
     *
     * @param defaultParamFactory
     * @param customParamFactory
     * @param station
     * @param logger
     */
    public StationButtonField(ParameterFactory defaultParamFactory,
                              ParameterFactory customParamFactory,
                              StationInterface station, AiwLogWriter logger) {
        // The constructor only passes its arguments to StationField. Every key field stays null
        // until one of the preparation methods builds keys for a set type.
        super(defaultParamFactory, customParamFactory, station, logger);
    }

    /**
     * preparation for setting
     *
     * @param stationConfigData
     * @param audixExtension
     */
    public void addStationPreparation(StationConfigData stationConfigData, String audixExtension) {

        // The extension is stored first. setButtonAssignment later puts it in place of any
        // second-field value that reads "audixext" in any letter case.
        this.audixExtension = audixExtension;
        // In the add path the set type comes from the configuration data, not from the station.
        // That lets keys be built for a station before it is read from the switch.
        String type = stationConfigData.getSetType();

        // analog phone does not have any buttons.
        // so return.
        if (StationRole.isAnalogPhone(type)) return;

        // Keys must be built before setValue runs, because setValue skips every position whose key
        // pair is still null. setPropertyKeys matches the type with case-sensitive equals and
        // builds nothing for a type it does not list. getFeatureButtonStartNumber and setValue
        // compare ignoring case.
        setPropertyKeys(type);

        // setValue receives the same type string used for the keys, so the feature start position
        // and the feature branch match the keys just built.
        setValue(type);
    }

    /**
     * precation for change action
     *
     * @param extension
     * @param audixExtension
     * @throws TelephonyException
     */
    public void changeStationButtonPreparation(String extension, String audixExtension) throws TelephonyException {

        // As in the add path, the extension is kept for the audixext substitution done in
        // setButtonAssignment.
        this.audixExtension = audixExtension;
        String type = null;

        // Here the type is read from the station itself: display() runs first, and getType() is
        // called only after it returns. If display throws, no key is built and no assignment is
        // written for this call.
        try {
            station.display();
            type = station.getType();

        } catch (OssiAdminException e) {
            // The failure is logged with the extension, then raised as a TelephonyException
            // carrying GET_STATION_DATA_ERROR and the OSSI exception's message. Callers therefore
            // handle a single exception type for this step.
            logger.error(this, "Failed to display station." + extension);
            throw new TelephonyException(TelephonyResultCode.GET_STATION_DATA_ERROR,
                                         e.getMessage());
        }

        // for analog phone does not have any buttons.
        // so return.
        if (StationRole.isAnalogPhone(type)) return;

        // Same two-step order as the add path: keys for the station-reported type first, then
        // values from the parameter factory onto the station.
        setPropertyKeys(type);

        setValue(type);
    }

    /**
     * preparation for button test
     * @param extension
     * @param type
     *
     */
    public void buttonTestPreparation(String extension,String type ) {
        // Unlike the add and change paths, there is no analog check and no station read here. The
        // caller's type goes straight into key building and then into setValue.
        setPropertyKeys(type);
        setValue(type);
    }

    /**
     * Prepation method for all phone types.
     * This method allocate button field data member.
     * @param type String set type.
     */
    private void setPropertyKeys(String type) {

        // check for phone set type
        // and switch buttons assignment.
        if (type.equals("4601+"))
            set4601PLUSKeys("Station.4601PLUS.");
        else if (type.equals("4602+"))
            set4602PLUSKeys("Station.4602PLUS.");
        else if (type.equals("4606"))
            set4606Keys("Station.4606.");
        else if (type.equals("4610"))
            set4610Keys("Station.4610.");
        else if (type.equals("4612"))
            set4612Keys("Station.4612.");
        else if (type.equals("4620"))
            set4620Keys("Station.4620.");
        else if (type.equals("4621"))
            set4621Keys("Station.4621.");
        else if (type.equals("4622"))
            set4622Keys("Station.4622.");
        else if (type.equals("4624"))
            set4624Keys("Station.4624.");
        else if (type.equals("4625"))
            set4625Keys("Station.4625.");
        else if (type.equals("4630"))
            set4630Keys("Station.4630.");
        else if (type.equals("6402"))
            set6402Keys("Station.6402.");
        else if (type.equals("6402D"))
            set6402DKeys("Station.6402D.");
        else if (type.equals("6408"))
            set6408Keys("Station.6408.");
        else if (type.equals("6408+"))
            set6408PLUSKeys("Station.6408PLUS.");
        else if (type.equals("6408D"))
            set6408DKeys("Station.6408D.");
        else if (type.equals("6408D+"))
            set6408DPLUSKeys("Station.6408DPLUS.");
        else if (type.equals("6416D+"))
            set6416DPLUSKeys("Station.6416DPLUS.");
        else if (type.equals("6424D+"))
            set6424DPLUSKeys("Station.6424DPLUS.");
        else if (type.equals("2402"))
            set2402Keys("Station.2402.");
        else if (type.equals("2410"))
            set2410Keys("Station.2410.");
        else if (type.equals("2420"))
            set2420Keys("Station.2420.");
        else if (type.equals("9650"))
            set9650Keys("Station.9650.");
        else if (type.equals("9670G"))
            set9670GKeys("Station.9670G.");
        else if (type.equals("9640"))
            set9640Keys("Station.9640.");
        else if (type.equals("1603"))
            set1603Keys("Station.1603.");
        else if (type.equals("1608"))
            set1608Keys("Station.1608.");
        else if (type.equals("1616"))
            set1616Keys("Station.1616.");
    }

    /**
     * 4601+ builds no keys and has no entry in getFeatureButtonStartNumber. On an instance whose
     * keys are still null, setValue finds every pair null and writes nothing to the station.
     */
    private void set4601PLUSKeys(String prefix) {
        // do nothing
    }

    /**
     * Like 4601+, this type builds no keys, so setValue writes nothing for it while all pairs are
     * null.
     */
    private void set4602PLUSKeys(String prefix) {
        // do nothing
    }

    /**
     * 4606 gets regular buttons 1 to 6 only. setValue has no feature branch for 4606, so only
     * positions 1 to 6 are written.
     */
    private void set4606Keys(String prefix) {
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
    }

    /**
     * Regular buttons take positions 1 to 8, and the feature start for 4610 is 9, so each feature
     * key from 9 to 24 lands on the position equal to its number.
     */
    private void set4610Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 24
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);

    }

    /**
     * Twelve regular buttons at positions 1 to 12, plus twelve softkeys on their own index. No
     * feature keys are built, and setValue has no feature branch for 4612.
     */
    private void set4612Keys(String prefix) {
        // buttons 1 - 12
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);
        setButton9to12(prefix);

        // soft key button 1 - 12
        setSoftKeyButton1to12(prefix);
    }

    /**
     * Same layout as 4610: regular 1 to 8, then features 9 to 24 from start position 9.
     */
    private void set4620Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 24
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);
    }

    /**
     * Regular buttons 1 to 3 only. setValue's 1603 branch calls the feature writers with start -1,
     * but while the feature pairs are null each call returns before touching the station.
     */
    private void set1603Keys(String prefix) {
        // buttons 1 - 3
        setButton1to2(prefix);
        setButton3(prefix);
    }

    /**
     * Regular buttons 1 to 8 only. Like 1603, the 1608 feature writes in setValue find null pairs
     * and return without writing.
     */
    private void set1608Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);
    }

    /**
     * Feature buttons 9 to 16 start at position 9, right after regular buttons 1 to 8. setValue
     * also calls the 17 to 24 writer for 1616, but those pairs are null here, so those calls write
     * nothing.
     */
    private void set1616Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature button 9 - 16
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
    }

    /**
     * Same layout as 4610, with start position 9 from getFeatureButtonStartNumber.
     */
    private void set9670GKeys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 24
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);
    }

    /**
     * Same layout as 4610 and 9670G: regular 1 to 8, features 9 to 24 at positions 9 to 24.
     */
    private void set9640Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 24
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);
    }

    /**
     * 9650 mixes kinds: regular 1 to 3 at positions 1 to 3, features 4 to 19 at positions 4 to 19
     * from start 4, and regular 20 to 24 at positions 20 to 24. No two built keys share a
     * position.
     */
    private void set9650Keys(String prefix) {
        setButton1to2(prefix);
        setButton3(prefix);

        // feature buttons 4 - 19, buttons 20 - 24
        setFeatureButton4to11(prefix);
        setFeatureButton12to19(prefix);
        setButton20to24(prefix);
    }

    /**
     * Same layout as 4610, with features from position 9.
     */
    private void set4621Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 24
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);
    }

    /**
     * Same layout as 4610, with features from position 9.
     */
    private void set4622Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 24
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);
    }

    /**
     * Regular buttons fill positions 1 to 12, so the 4624 feature start is 13 and feature 13 lands
     * on position 13. Softkeys go to their own index, so they do not compete with buttons 1 to 12.
     */
    private void set4624Keys(String prefix) {
        // buttons 1 - 12
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);
        setButton9to12(prefix);

        // feature buttons 13 - 24
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);

        // softkey button 1 - 12
        setSoftKeyButton1to12(prefix);
    }

    /**
     * Same layout as 4610, with features from position 9.
     */
    private void set4625Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 24
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);
    }

    /**
     * Only regular buttons 1 to 3 get keys. setValue's 4630 branch starts its feature writes at
     * 11, but with the feature pairs null those calls write nothing.
     */
    private void set4630Keys(String prefix) {
        // buttons 1 - 3
        setButton1to2(prefix);
        setButton3(prefix);
    }

    /**
     * Only feature keys 1 to 9 plus *, 0 and # are built, with no regular buttons. setValue places
     * them from position 3, with # at 14.
     */
    private void set6402Keys(String prefix) {
        // feature buttons 1 - #
        setFeatureButton1toPound(prefix);
    }

    /**
     * Same keys and placement as 6402: features from position 3, with # at 14.
     */
    private void set6402DKeys(String prefix) {
        // feature buttons 1 - #
        setFeatureButton1toPound(prefix);
    }

    /**
     * Regular buttons 1 to 8 only. setValue has no feature branch for 6408.
     */
    private void set6408Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);
    }

    /**
     * Same as 6408: regular buttons 1 to 8, with no feature or softkey keys.
     */
    private void set6408PLUSKeys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);
    }

    /**
     * Regular buttons 1 to 8 plus softkeys 1 to 12. The softkeys use the separate softkey index.
     */
    private void set6408DKeys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // softkey button 1 - 12
        setSoftKeyButton1to12(prefix);
    }

    /**
     * Same as 6408D: regular 1 to 8 and softkeys 1 to 12.
     */
    private void set6408DPLUSKeys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // softkey button 1 - 12
        setSoftKeyButton1to12(prefix);
    }

    /**
     * Features 9 to 16 follow regular 1 to 8 from start position 9, and softkeys are added on
     * their own index.
     */
    private void set6416DPLUSKeys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 16
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);

        // softkey button 1 - 12
        setSoftKeyButton1to12(prefix);
    }

    /**
     * Full layout: regular 1 to 8, features 9 to 24 at positions 9 to 24, and softkeys 1 to 12.
     */
    private void set6424DPLUSKeys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 24
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);

        // softkey button 1 - 12
        setSoftKeyButton1to12(prefix);
    }

    /**
     * Same key set as 6402. setFeatureButtonStarZeroPound places # one position further for 2402,
     * at 15 instead of 14.
     */
    private void set2402Keys(String prefix) {
        // feature button 1 - #
        setFeatureButton1toPound(prefix);
    }

    /**
     * Regular 1 to 6 and features 7 to 12. Start 7 puts each feature key on the position equal to
     * its number. Feature 9 comes from setFeatureButton9to12, while setFeatureButton7to9 in
     * setValue writes it.
     */
    private void set2410Keys(String prefix) {
        // buttons 1 - 6
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);

        // feature buttons 7 - 12
        setFeatureButton7to8(prefix);
        setFeatureButton9to12(prefix);
    }

    /**
     * Same layout as 4610, with features from position 9.
     */
    private void set2420Keys(String prefix) {
        // buttons 1 - 8
        setButton1to2(prefix);
        setButton3(prefix);
        setButton4to6(prefix);
        setButton7to8(prefix);

        // feature buttons 9 - 24
        setFeatureButton9to12(prefix);
        setFeatureButton13to16(prefix);
        setFeatureButton17to24(prefix);
    }

    /**
     * Helper method.
     * Mapping to I/O Button 1 to 2 key composition and values.
     * @param prefix Upper part of the reource key.
     */
    private void setButton1to2(String prefix) {
        // With prefix "Station.1603." the first key here is "Station.1603.Button.1.1". Both keys
        // of a pair are set together, which the null checks in setButtonAssignment and
        // writeInstallLog rely on.
        button_1_1Key = prefix + SUFFIX_BUTTON + 1 + SUFFIX_1;
        button_1_2Key = prefix + SUFFIX_BUTTON + 1 + SUFFIX_2;

        button_2_1Key = prefix + SUFFIX_BUTTON + 2 + SUFFIX_1;
        button_2_2Key = prefix + SUFFIX_BUTTON + 2 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Mapping to I/O Button 3 key composition and values.
     * @param prefix Upper part of the reource key.
     */
    private void setButton3(String prefix) {
        // Button 3 has its own builder so types with exactly three regular buttons, such as 1603
        // and 4630, can stop after it.
        button_3_1Key = prefix + SUFFIX_BUTTON + 3 + SUFFIX_1;
        button_3_2Key = prefix + SUFFIX_BUTTON + 3 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Mapping to I/O Button 4 to 6 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setButton4to6(String prefix) {
        // Used by every type with at least six regular buttons.
        button_4_1Key = prefix + SUFFIX_BUTTON + 4 + SUFFIX_1;
        button_4_2Key = prefix + SUFFIX_BUTTON + 4 + SUFFIX_2;

        button_5_1Key = prefix + SUFFIX_BUTTON + 5 + SUFFIX_1;
        button_5_2Key = prefix + SUFFIX_BUTTON + 5 + SUFFIX_2;

        button_6_1Key = prefix + SUFFIX_BUTTON + 6 + SUFFIX_1;
        button_6_2Key = prefix + SUFFIX_BUTTON + 6 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Mapping to I/O Button 7 to 8 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setButton7to8(String prefix) {
        // Together with the builders above, this completes regular buttons 1 to 8 for the many
        // types whose features start at 9.
        button_7_1Key = prefix + SUFFIX_BUTTON + 7 + SUFFIX_1;
        button_7_2Key = prefix + SUFFIX_BUTTON + 7 + SUFFIX_2;

        button_8_1Key = prefix + SUFFIX_BUTTON + 8 + SUFFIX_1;
        button_8_2Key = prefix + SUFFIX_BUTTON + 8 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Mapping to I/O Button 9 to 12 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setButton9to12(String prefix) {
        // Only 4612 and 4624 call this, which is why 4624's features begin at 13.
        button_9_1Key = prefix + SUFFIX_BUTTON + 9 + SUFFIX_1;
        button_9_2Key = prefix + SUFFIX_BUTTON + 9 + SUFFIX_2;

        button_10_1Key = prefix + SUFFIX_BUTTON + 10 + SUFFIX_1;
        button_10_2Key = prefix + SUFFIX_BUTTON + 10 + SUFFIX_2;

        button_11_1Key = prefix + SUFFIX_BUTTON + 11 + SUFFIX_1;
        button_11_2Key = prefix + SUFFIX_BUTTON + 11 + SUFFIX_2;

        button_12_1Key = prefix + SUFFIX_BUTTON + 12 + SUFFIX_1;
        button_12_2Key = prefix + SUFFIX_BUTTON + 12 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Mapping to I/O Button 20 to 24 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setButton20to24(String prefix) {
        // Only set9650Keys calls this, so no other type has keys for buttons 20 to 24.
        button_20_1Key = prefix + SUFFIX_BUTTON + 20 + SUFFIX_1;
        button_20_2Key = prefix + SUFFIX_BUTTON + 20 + SUFFIX_2;

        button_21_1Key = prefix + SUFFIX_BUTTON + 21 + SUFFIX_1;
        button_21_2Key = prefix + SUFFIX_BUTTON + 21 + SUFFIX_2;

        button_22_1Key = prefix + SUFFIX_BUTTON + 22 + SUFFIX_1;
        button_22_2Key = prefix + SUFFIX_BUTTON + 22 + SUFFIX_2;

        button_23_1Key = prefix + SUFFIX_BUTTON + 23 + SUFFIX_1;
        button_23_2Key = prefix + SUFFIX_BUTTON + 23 + SUFFIX_2;

        button_24_1Key = prefix + SUFFIX_BUTTON + 24 + SUFFIX_1;
        button_24_2Key = prefix + SUFFIX_BUTTON + 24 + SUFFIX_2;

    }

    /**
     * Helper method.
     * Mapping to Feature Button 1 to # key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setFeatureButton1toPound(String prefix) {
        // Set 1 -9

        featureButton_1_1Key = prefix + SUFFIX_FEATURE + 1 + SUFFIX_1;
        // Features 1 to 9 are named by number here, but setValue places them from the type's start
        // position. For example, feature 1 is written to position 3 on 2402.
        featureButton_1_2Key = prefix + SUFFIX_FEATURE + 1 + SUFFIX_2;

        featureButton_2_1Key = prefix + SUFFIX_FEATURE + 2 + SUFFIX_1;
        featureButton_2_2Key = prefix + SUFFIX_FEATURE + 2 + SUFFIX_2;

        featureButton_3_1Key = prefix + SUFFIX_FEATURE + 3 + SUFFIX_1;
        featureButton_3_2Key = prefix + SUFFIX_FEATURE + 3 + SUFFIX_2;

        featureButton_4_1Key = prefix + SUFFIX_FEATURE + 4 + SUFFIX_1;
        featureButton_4_2Key = prefix + SUFFIX_FEATURE + 4 + SUFFIX_2;

        featureButton_5_1Key = prefix + SUFFIX_FEATURE + 5 + SUFFIX_1;
        featureButton_5_2Key = prefix + SUFFIX_FEATURE + 5 + SUFFIX_2;

        featureButton_6_1Key = prefix + SUFFIX_FEATURE + 6 + SUFFIX_1;
        featureButton_6_2Key = prefix + SUFFIX_FEATURE + 6 + SUFFIX_2;

        featureButton_7_1Key = prefix + SUFFIX_FEATURE + 7 + SUFFIX_1;
        featureButton_7_2Key = prefix + SUFFIX_FEATURE + 7 + SUFFIX_2;

        featureButton_8_1Key = prefix + SUFFIX_FEATURE + 8 + SUFFIX_1;
        featureButton_8_2Key = prefix + SUFFIX_FEATURE + 8 + SUFFIX_2;

        featureButton_9_1Key = prefix + SUFFIX_FEATURE + 9 + SUFFIX_1;
        featureButton_9_2Key = prefix + SUFFIX_FEATURE + 9 + SUFFIX_2;

        // Set *, 0, #
        featureButton_Star_1Key = prefix + SUFFIX_FEATURE + STAR + SUFFIX_1;
        // The * key uses a word in its name instead of a digit. setValue writes it right after
        // feature 9, followed by 0 and then #.
        featureButton_Star_2Key = prefix + SUFFIX_FEATURE + STAR + SUFFIX_2;

        featureButton_0_1Key = prefix + SUFFIX_FEATURE + 0 + SUFFIX_1;
        // Feature 0 is built after *, matching the order setFeatureButtonStarZeroPound and
        // writeInstallLog use, not numeric order.
        featureButton_0_2Key = prefix + SUFFIX_FEATURE + 0 + SUFFIX_2;

        featureButton_Pound_1Key = prefix + SUFFIX_FEATURE + POUND + SUFFIX_1;
        featureButton_Pound_2Key = prefix + SUFFIX_FEATURE + POUND + SUFFIX_2;

    }

    /**
     * Helper method.
     * Mapping to Feature Button 7 to 8 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setFeatureButton7to8(String prefix) {
        // Set 7 - 8
        featureButton_7_1Key = prefix + SUFFIX_FEATURE + 7 + SUFFIX_1;
        // Only 2410 uses this, paired with setFeatureButton9to12, so features 7 to 12 all have
        // keys.
        featureButton_7_2Key = prefix + SUFFIX_FEATURE + 7 + SUFFIX_2;

        featureButton_8_1Key = prefix + SUFFIX_FEATURE + 8 + SUFFIX_1;
        featureButton_8_2Key = prefix + SUFFIX_FEATURE + 8 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Mapping to Feature Button 3 to 9 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setFeatureButton3to9(String prefix) {
        // Set 3 -5
        featureButton_3_1Key = prefix + SUFFIX_FEATURE + 3 + SUFFIX_1;
        // Builds feature keys 3 to 9 with the same naming as setFeatureButton1toPound, without
        // touching keys 1, 2, *, 0 or #.
        featureButton_3_2Key = prefix + SUFFIX_FEATURE + 3 + SUFFIX_2;

        featureButton_4_1Key = prefix + SUFFIX_FEATURE + 4 + SUFFIX_1;
        featureButton_4_2Key = prefix + SUFFIX_FEATURE + 4 + SUFFIX_2;

        featureButton_5_1Key = prefix + SUFFIX_FEATURE + 5 + SUFFIX_1;
        featureButton_5_2Key = prefix + SUFFIX_FEATURE + 5 + SUFFIX_2;
        // Set 6 -9
        featureButton_6_1Key = prefix + SUFFIX_FEATURE + 6 + SUFFIX_1;
        featureButton_6_2Key = prefix + SUFFIX_FEATURE + 6 + SUFFIX_2;

        featureButton_7_1Key = prefix + SUFFIX_FEATURE + 7 + SUFFIX_1;
        featureButton_7_2Key = prefix + SUFFIX_FEATURE + 7 + SUFFIX_2;

        featureButton_8_1Key = prefix + SUFFIX_FEATURE + 8 + SUFFIX_1;
        featureButton_8_2Key = prefix + SUFFIX_FEATURE + 8 + SUFFIX_2;

        featureButton_9_1Key = prefix + SUFFIX_FEATURE + 9 + SUFFIX_1;
        featureButton_9_2Key = prefix + SUFFIX_FEATURE + 9 + SUFFIX_2;

    }

    /**
     * Helper method.
     * Mapping to Feature Button 4 to 11 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setFeatureButton4to11(String prefix) {
        // Only 9650 uses this. Together with setFeatureButton12to19 it gives feature keys 4 to 19
        // and leaves 20 to 24 null, so regular buttons 20 to 24 keep those positions.
        featureButton_4_1Key = prefix + SUFFIX_FEATURE + 4 + SUFFIX_1;
        featureButton_4_2Key = prefix + SUFFIX_FEATURE + 4 + SUFFIX_2;

        featureButton_5_1Key = prefix + SUFFIX_FEATURE + 5 + SUFFIX_1;
        featureButton_5_2Key = prefix + SUFFIX_FEATURE + 5 + SUFFIX_2;

        featureButton_6_1Key = prefix + SUFFIX_FEATURE + 6 + SUFFIX_1;
        featureButton_6_2Key = prefix + SUFFIX_FEATURE + 6 + SUFFIX_2;

        featureButton_7_1Key = prefix + SUFFIX_FEATURE + 7 + SUFFIX_1;
        featureButton_7_2Key = prefix + SUFFIX_FEATURE + 7 + SUFFIX_2;

        featureButton_8_1Key = prefix + SUFFIX_FEATURE + 8 + SUFFIX_1;
        featureButton_8_2Key = prefix + SUFFIX_FEATURE + 8 + SUFFIX_2;

        featureButton_9_1Key = prefix + SUFFIX_FEATURE + 9 + SUFFIX_1;
        featureButton_9_2Key = prefix + SUFFIX_FEATURE + 9 + SUFFIX_2;

        featureButton_10_1Key = prefix + SUFFIX_FEATURE + 10 + SUFFIX_1;
        featureButton_10_2Key = prefix + SUFFIX_FEATURE + 10 + SUFFIX_2;

        featureButton_11_1Key = prefix + SUFFIX_FEATURE + 11 + SUFFIX_1;
        featureButton_11_2Key = prefix + SUFFIX_FEATURE + 11 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Mapping to Feature Button 9 to 12 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setFeatureButton9to12(String prefix) {
        // A key depends only on prefix and number, so builders that share numbers, like this one
        // and setFeatureButton12to19, produce identical strings for the shared buttons.
        featureButton_9_1Key = prefix + SUFFIX_FEATURE + 9 + SUFFIX_1;
        featureButton_9_2Key = prefix + SUFFIX_FEATURE + 9 + SUFFIX_2;

        featureButton_10_1Key = prefix + SUFFIX_FEATURE + 10 + SUFFIX_1;
        featureButton_10_2Key = prefix + SUFFIX_FEATURE + 10 + SUFFIX_2;

        featureButton_11_1Key = prefix + SUFFIX_FEATURE + 11 + SUFFIX_1;
        featureButton_11_2Key = prefix + SUFFIX_FEATURE + 11 + SUFFIX_2;

        featureButton_12_1Key = prefix + SUFFIX_FEATURE + 12 + SUFFIX_1;
        featureButton_12_2Key = prefix + SUFFIX_FEATURE + 12 + SUFFIX_2;

    }

    /**
     * Helper method.
     * Mapping to Feature Button 13 to 16 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setFeatureButton13to16(String prefix) {
        // Used by every type whose features reach 16, including 1616 and 6416D+, which stop here.
        featureButton_13_1Key = prefix + SUFFIX_FEATURE + 13 + SUFFIX_1;
        featureButton_13_2Key = prefix + SUFFIX_FEATURE + 13 + SUFFIX_2;

        featureButton_14_1Key = prefix + SUFFIX_FEATURE + 14 + SUFFIX_1;
        featureButton_14_2Key = prefix + SUFFIX_FEATURE + 14 + SUFFIX_2;

        featureButton_15_1Key = prefix + SUFFIX_FEATURE + 15 + SUFFIX_1;
        featureButton_15_2Key = prefix + SUFFIX_FEATURE + 15 + SUFFIX_2;

        featureButton_16_1Key = prefix + SUFFIX_FEATURE + 16 + SUFFIX_1;
        featureButton_16_2Key = prefix + SUFFIX_FEATURE + 16 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Mapping to Feature Button 12 to 19 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setFeatureButton12to19(String prefix) {
        // Only 9650 uses this. It covers 12 to 19, the part of the feature range between
        // setFeatureButton4to11 and the regular buttons 20 to 24.
        featureButton_12_1Key = prefix + SUFFIX_FEATURE + 12 + SUFFIX_1;
        featureButton_12_2Key = prefix + SUFFIX_FEATURE + 12 + SUFFIX_2;

        featureButton_13_1Key = prefix + SUFFIX_FEATURE + 13 + SUFFIX_1;
        featureButton_13_2Key = prefix + SUFFIX_FEATURE + 13 + SUFFIX_2;

        featureButton_14_1Key = prefix + SUFFIX_FEATURE + 14 + SUFFIX_1;
        featureButton_14_2Key = prefix + SUFFIX_FEATURE + 14 + SUFFIX_2;

        featureButton_15_1Key = prefix + SUFFIX_FEATURE + 15 + SUFFIX_1;
        featureButton_15_2Key = prefix + SUFFIX_FEATURE + 15 + SUFFIX_2;

        featureButton_16_1Key = prefix + SUFFIX_FEATURE + 16 + SUFFIX_1;
        featureButton_16_2Key = prefix + SUFFIX_FEATURE + 16 + SUFFIX_2;

        featureButton_17_1Key = prefix + SUFFIX_FEATURE + 17 + SUFFIX_1;
        featureButton_17_2Key = prefix + SUFFIX_FEATURE + 17 + SUFFIX_2;

        featureButton_18_1Key = prefix + SUFFIX_FEATURE + 18 + SUFFIX_1;
        featureButton_18_2Key = prefix + SUFFIX_FEATURE + 18 + SUFFIX_2;

        featureButton_19_1Key = prefix + SUFFIX_FEATURE + 19 + SUFFIX_1;
        featureButton_19_2Key = prefix + SUFFIX_FEATURE + 19 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Mapping to Feature Button 17 to 24 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setFeatureButton17to24(String prefix) {
        // Set 17 - 24
        featureButton_17_1Key = prefix + SUFFIX_FEATURE + 17 + SUFFIX_1;
        // These keys reach positions 17 to 24 only for types whose feature start makes feature n
        // land on position n.
        featureButton_17_2Key = prefix + SUFFIX_FEATURE + 17 + SUFFIX_2;

        featureButton_18_1Key = prefix + SUFFIX_FEATURE + 18 + SUFFIX_1;
        featureButton_18_2Key = prefix + SUFFIX_FEATURE + 18 + SUFFIX_2;

        featureButton_19_1Key = prefix + SUFFIX_FEATURE + 19 + SUFFIX_1;
        featureButton_19_2Key = prefix + SUFFIX_FEATURE + 19 + SUFFIX_2;

        featureButton_20_1Key = prefix + SUFFIX_FEATURE + 20 + SUFFIX_1;
        featureButton_20_2Key = prefix + SUFFIX_FEATURE + 20 + SUFFIX_2;

        featureButton_21_1Key = prefix + SUFFIX_FEATURE + 21 + SUFFIX_1;
        featureButton_21_2Key = prefix + SUFFIX_FEATURE + 21 + SUFFIX_2;

        featureButton_22_1Key = prefix + SUFFIX_FEATURE + 22 + SUFFIX_1;
        featureButton_22_2Key = prefix + SUFFIX_FEATURE + 22 + SUFFIX_2;

        featureButton_23_1Key = prefix + SUFFIX_FEATURE + 23 + SUFFIX_1;
        featureButton_23_2Key = prefix + SUFFIX_FEATURE + 23 + SUFFIX_2;

        featureButton_24_1Key = prefix + SUFFIX_FEATURE + 24 + SUFFIX_1;
        featureButton_24_2Key = prefix + SUFFIX_FEATURE + 24 + SUFFIX_2;

    }

    /**
     * Helper method.
     * Mapping to Softkey Button 1 to 12 key composition and values.
     * @param prefix  Upper part of the reource key.
     */
    private void setSoftKeyButton1to12(String prefix) {
        // Set 1 - 12
        softkeyButton_1_1Key = prefix + SUFFIX_SOFTKEY + 1 + SUFFIX_1;
        // Softkey keys are written to softkey index 1 to 12, separate from button positions, so on
        // 4624 button 1 and softkey 1 both hold values.
        softkeyButton_1_2Key = prefix + SUFFIX_SOFTKEY + 1 + SUFFIX_2;

        softkeyButton_2_1Key = prefix + SUFFIX_SOFTKEY + 2 + SUFFIX_1;
        softkeyButton_2_2Key = prefix + SUFFIX_SOFTKEY + 2 + SUFFIX_2;

        softkeyButton_3_1Key = prefix + SUFFIX_SOFTKEY + 3 + SUFFIX_1;
        softkeyButton_3_2Key = prefix + SUFFIX_SOFTKEY + 3 + SUFFIX_2;

        softkeyButton_4_1Key = prefix + SUFFIX_SOFTKEY + 4 + SUFFIX_1;
        softkeyButton_4_2Key = prefix + SUFFIX_SOFTKEY + 4 + SUFFIX_2;

        softkeyButton_5_1Key = prefix + SUFFIX_SOFTKEY + 5 + SUFFIX_1;
        softkeyButton_5_2Key = prefix + SUFFIX_SOFTKEY + 5 + SUFFIX_2;

        softkeyButton_6_1Key = prefix + SUFFIX_SOFTKEY + 6 + SUFFIX_1;
        softkeyButton_6_2Key = prefix + SUFFIX_SOFTKEY + 6 + SUFFIX_2;

        softkeyButton_7_1Key = prefix + SUFFIX_SOFTKEY + 7 + SUFFIX_1;
        softkeyButton_7_2Key = prefix + SUFFIX_SOFTKEY + 7 + SUFFIX_2;

        softkeyButton_8_1Key = prefix + SUFFIX_SOFTKEY + 8 + SUFFIX_1;
        softkeyButton_8_2Key = prefix + SUFFIX_SOFTKEY + 8 + SUFFIX_2;

        softkeyButton_9_1Key = prefix + SUFFIX_SOFTKEY + 9 + SUFFIX_1;
        softkeyButton_9_2Key = prefix + SUFFIX_SOFTKEY + 9 + SUFFIX_2;

        softkeyButton_10_1Key = prefix + SUFFIX_SOFTKEY + 10 + SUFFIX_1;
        softkeyButton_10_2Key = prefix + SUFFIX_SOFTKEY + 10 + SUFFIX_2;

        softkeyButton_11_1Key = prefix + SUFFIX_SOFTKEY + 11 + SUFFIX_1;
        softkeyButton_11_2Key = prefix + SUFFIX_SOFTKEY + 11 + SUFFIX_2;

        softkeyButton_12_1Key = prefix + SUFFIX_SOFTKEY + 12 + SUFFIX_1;
        softkeyButton_12_2Key = prefix + SUFFIX_SOFTKEY + 12 + SUFFIX_2;
    }

    /**
     * Helper method.
     * Return first Feature Key number varying by phone types.
     * To set admin data for feature key button, need to know the start key number.
     * @param type String station set types
     * @return int feature key start number.
     */
    private int getFeatureButtonStartNumber(String type) {
        // -1 comes back for every type not listed, such as 1603, 1608, 4612 or 6408. The set*Keys
        // methods for those types build no feature keys, so -1 only reaches writers that return on
        // null pairs.
        int n = -1;

        if (type.equalsIgnoreCase("2402")) {
            // 2402, 6402 and 6402D build no regular-button keys, yet their first feature lands on
            // position 3, not 1.
            n = 3;
        } else if (type.equalsIgnoreCase("6402") ||
                    type.equalsIgnoreCase("6402D")) {
            n = 3;
        } else if (type.equalsIgnoreCase("2410")) {
            // 2410 has regular buttons 1 to 6, so features begin at 7.
            n = 7;
        } else if (type.equalsIgnoreCase("2420") ||
                   type.equalsIgnoreCase("4610") ||
                   type.equalsIgnoreCase("4620") ||
                   type.equalsIgnoreCase("4621") ||
                   type.equalsIgnoreCase("4622") ||
                   type.equalsIgnoreCase("4625") ||
                   type.equalsIgnoreCase("6424D+") ||
                   type.equalsIgnoreCase("1616")) {
            // These types have regular buttons 1 to 8, so a start of 9 gives feature n the station
            // position n.
            n = 9;
        } else if (type.equalsIgnoreCase("4624")) {
            // 4624 has twelve regular buttons, so features begin at 13.
            n = 13;
        } else if (type.equalsIgnoreCase("4630")) {
            n = 11;
        } else if (type.equalsIgnoreCase("6416D+")) {
            n = 9;
        } else if (type.equalsIgnoreCase("9650")) {
            // 9650 has regular buttons 1 to 3 before its features, so they start at 4.
            n = 4;
        } else if (type.equalsIgnoreCase("9670G")) {
            n = 9;
        } else if (type.equalsIgnoreCase("9640")) {
            n = 9;
        }

        // writeInstallLog uses this number minus one as its running position. A change here moves
        // both the writes in setValue and the reads in the log.
        return n;
    }

    /**
     * Set value for all of button field data.
     */
    private void setValue(String type) {
        // buttons 1 to 12
        setButtonAssignment(1, button_1_1Key, button_1_2Key);
        // Regular buttons are written at their own number as position. Pairs the type did not
        // build are null and setButtonAssignment skips them, so this list runs unchanged for every
        // type.
        setButtonAssignment(2, button_2_1Key, button_2_2Key);
        setButtonAssignment(3, button_3_1Key, button_3_2Key);
        setButtonAssignment(4, button_4_1Key, button_4_2Key);
        setButtonAssignment(5, button_5_1Key, button_5_2Key);
        setButtonAssignment(6, button_6_1Key, button_6_2Key);
        setButtonAssignment(7, button_7_1Key, button_7_2Key);
        setButtonAssignment(8, button_8_1Key, button_8_2Key);
        setButtonAssignment(9, button_9_1Key, button_9_2Key);
        setButtonAssignment(10, button_10_1Key, button_10_2Key);
        setButtonAssignment(11, button_11_1Key, button_11_2Key);
        setButtonAssignment(12, button_12_1Key, button_12_2Key);

        // buttons 20 to 24
        setButtonAssignment(20, button_20_1Key, button_20_2Key);
        // Positions 20 to 24 carry keys only for 9650. For other types these pairs are null and
        // nothing is written.
        setButtonAssignment(21, button_21_1Key, button_21_2Key);
        setButtonAssignment(22, button_22_1Key, button_22_2Key);
        setButtonAssignment(23, button_23_1Key, button_23_2Key);
        setButtonAssignment(24, button_24_1Key, button_24_2Key);

        // feature buttons 1 to 24
        int n = -1;

        // n is the station position of the type's first feature key. Each writer below assigns
        // consecutive positions from n and returns the next free one, so the writers must run in
        // this order.
        n = getFeatureButtonStartNumber(type);

        if (type.equalsIgnoreCase("2402")) {

            // 2402 trace: start 3, features 1 to 6 go to 3 to 8 and n becomes 9. Features 7 to 9
            // go to 9 to 11 and n becomes 12. Then * goes to 12, 0 to 13 and # to 15.
            n = setFeatureButton1to6(n);
            n = setFeatureButton7to9(n);
            setFeatureButtonStarZeroPound(n, type);

        } else if (type.equalsIgnoreCase("6402") ||
                    type.equalsIgnoreCase("6402D")) {

            // 6402 and 6402D follow the 2402 trace up to 0 at position 13, then put # at 14.
            n = setFeatureButton1to6(n);
            n = setFeatureButton7to9(n);
            setFeatureButtonStarZeroPound(n, type);

        } else if (type.equalsIgnoreCase("2410")) {

            // 2410 trace: start 7, features 7 to 9 go to positions 7 to 9 and n becomes 10.
            // Features 10 to 12 go to 10 to 12.
            n = setFeatureButton7to9(n);
            setFeatureButton10to12(n);
        } else if (type.equalsIgnoreCase("2420") ||
                   type.equalsIgnoreCase("4610") ||
                   type.equalsIgnoreCase("4620") ||
                   type.equalsIgnoreCase("4621") ||
                   type.equalsIgnoreCase("4622") ||
                   type.equalsIgnoreCase("4625") ||
                   type.equalsIgnoreCase("6424D+")) {

            // Start 9 trace: feature 9 goes to 9, 10 to 12 to 10 to 12, 13 to 16 to 13 to 16, and
            // 17 to 24 to 17 to 24. Each writer passes the next free position on.
            n = setFeatureButton9(n);
            n = setFeatureButton10to12(n);
            n = setFeatureButton13to16(n);
            setFeatureButton17to24(n);
        } else if (type.equalsIgnoreCase("4624")) {
            // 4624 starts at 13, so features 13 to 16 go to positions 13 to 16 and 17 to 24
            // follow. No feature 9 to 12 write happens for it.
            n = setFeatureButton13to16(n);
            setFeatureButton17to24(n);
        } else if (type.equalsIgnoreCase("4630")) {
            // The 4630 chain starts at 11 from getFeatureButtonStartNumber. Every pair it names is
            // null for 4630's keys, so no call here writes.
            n = setFeatureButton1to6(n);
            n = setFeatureButton7to9(n);
            n = setFeatureButton10to12(n);
            n = setFeatureButton13to16(n);
        } else if (type.equalsIgnoreCase("6416D+")) {
            // 6416D+ stops after feature 16 because its feature keys end there.
            n = setFeatureButton9(n);
            n = setFeatureButton10to12(n);
            n = setFeatureButton13to16(n);
        } else if (type.equalsIgnoreCase("9650")) {
            // 9650 trace: start 4, features 4 to 11 go to positions 4 to 11 and n becomes 12.
            // Feature 12 is written inline at 12, and the post-increment moves n to 13. Features
            // 13 to 16 then go to 13 to 16, and the 17 to 24 chain starts at 17.
            n = setFeatureButton4to11(n);
            // The post-increment passes 12 to the call and leaves n at 13 for the next writer,
            // matching what a one-key writer would return.
            setButtonAssignment(n++, featureButton_12_1Key, featureButton_12_2Key);
            n = setFeatureButton13to16(n);
            setFeatureButton17to24(n);
        } else if (type.equalsIgnoreCase("9670G") ||
                    type.equalsIgnoreCase("9640") ||
                   type.equalsIgnoreCase("1603") ||
                   type.equalsIgnoreCase("1608") ||
                   type.equalsIgnoreCase("1616")) {
             // For 1603 and 1608, n is -1 but their feature pairs are null, so these calls write
             // nothing. 1616 starts at 9 and gets features 9 to 16 at positions 9 to 16.
             n = setFeatureButton9(n);
             n = setFeatureButton10to12(n);
             n = setFeatureButton13to16(n);
             setFeatureButton17to24(n);
            }
        // softket buttons 1 to 12
        setSoftKeyButtonAssignment(1, softkeyButton_1_1Key, softkeyButton_1_2Key);
        // Softkeys use index 1 to 12 through the softkey setter. Pairs are null for types without
        // softkeys and are skipped there.
        setSoftKeyButtonAssignment(2, softkeyButton_2_1Key, softkeyButton_2_2Key);
        setSoftKeyButtonAssignment(3, softkeyButton_3_1Key, softkeyButton_3_2Key);
        setSoftKeyButtonAssignment(4, softkeyButton_4_1Key, softkeyButton_4_2Key);
        setSoftKeyButtonAssignment(5, softkeyButton_5_1Key, softkeyButton_5_2Key);
        setSoftKeyButtonAssignment(6, softkeyButton_6_1Key, softkeyButton_6_2Key);
        setSoftKeyButtonAssignment(7, softkeyButton_7_1Key, softkeyButton_7_2Key);
        setSoftKeyButtonAssignment(8, softkeyButton_8_1Key, softkeyButton_8_2Key);
        setSoftKeyButtonAssignment(9, softkeyButton_9_1Key, softkeyButton_9_2Key);
        setSoftKeyButtonAssignment(10, softkeyButton_10_1Key, softkeyButton_10_2Key);
        setSoftKeyButtonAssignment(11, softkeyButton_11_1Key, softkeyButton_11_2Key);
        setSoftKeyButtonAssignment(12, softkeyButton_12_1Key, softkeyButton_12_2Key);
    }

    /**
     * Set feature key assignment for Feature Button 1 to 6.
     * @param n Start position of the feature key.
     * @return int Next position of the feature key.
     */
    private int setFeatureButton1to6(int n) {
        // Feature 1 goes to position n and each next key one further. Returning n + 6 lets the
        // caller chain the next writer without recomputing positions.
        setButtonAssignment(n + 0, featureButton_1_1Key, featureButton_1_2Key);
        setButtonAssignment(n + 1, featureButton_2_1Key, featureButton_2_2Key);
        setButtonAssignment(n + 2, featureButton_3_1Key, featureButton_3_2Key);
        setButtonAssignment(n + 3, featureButton_4_1Key, featureButton_4_2Key);
        setButtonAssignment(n + 4, featureButton_5_1Key, featureButton_5_2Key);
        setButtonAssignment(n + 5, featureButton_6_1Key, featureButton_6_2Key);

        return n + 6;
    }

    /**
     * Set feature key assignment for Feature Button 4 to 11.
     * @param n Start position of the feature key.
     * @return int Next position of the feature key.
     */
    private int setFeatureButton4to11(int n) {
        // Eight keys from n, so the result is n + 8. For 9650 that means 4 in and 12 out.
        setButtonAssignment(n + 0, featureButton_4_1Key, featureButton_4_2Key);
        setButtonAssignment(n + 1, featureButton_5_1Key, featureButton_5_2Key);
        setButtonAssignment(n + 2, featureButton_6_1Key, featureButton_6_2Key);
        setButtonAssignment(n + 3, featureButton_7_1Key, featureButton_7_2Key);
        setButtonAssignment(n + 4, featureButton_8_1Key, featureButton_8_2Key);
        setButtonAssignment(n + 5, featureButton_9_1Key, featureButton_9_2Key);
        setButtonAssignment(n + 6, featureButton_10_1Key, featureButton_10_2Key);
        setButtonAssignment(n + 7, featureButton_11_1Key, featureButton_11_2Key);

        return n + 8;
    }

    /**
     * Set feature key assignment for Feature Button 7 to 9.
     * @param n Start position of the feature key.
     * @return int Next position of the feature key.
     */
    private int setFeatureButton7to9(int n) {
        // With n = 9 on 2402, features 7 to 9 land on positions 9 to 11 and 12 comes back.
        setButtonAssignment(n + 0, featureButton_7_1Key, featureButton_7_2Key);
        setButtonAssignment(n + 1, featureButton_8_1Key, featureButton_8_2Key);
        setButtonAssignment(n + 2, featureButton_9_1Key, featureButton_9_2Key);

        return n + 3;
    }

    /**
     * Set feature key assignment for Feature Button 9 to 9.
     * @param n Start position of the feature key.
     * @return int Next position of the feature key.
     */
    private int setFeatureButton9(int n) {
        // A single key at n. It exists so start-9 types can write feature 9 before the 10 to 12
        // block.
        setButtonAssignment(n, featureButton_9_1Key, featureButton_9_2Key);

        return n + 1;
    }

    /**
     * Set feature key assignment for Feature Button 10 to 12.
     * @param n Start position of the feature key.
     * @return int Next position of the feature key.
     */
    private int setFeatureButton10to12(int n) {
        // Three keys from n, so with n = 10 features 10 to 12 land on 10 to 12 and 13 comes back.
        setButtonAssignment(n + 0, featureButton_10_1Key, featureButton_10_2Key);
        setButtonAssignment(n + 1, featureButton_11_1Key, featureButton_11_2Key);
        setButtonAssignment(n + 2, featureButton_12_1Key, featureButton_12_2Key);

        return n + 3;

    }

    /**
     * Set ssigned id for *, 0, # depending on phone types.
     * @param n Start position of the feature key.
     * @param type String station set type.
     * @return int Next position of the feature key.
     */
    private int setFeatureButtonStarZeroPound(int n, String type) {
        // * goes to n and 0 to n + 1, whatever the type.
        setButtonAssignment(n + 0, featureButton_Star_1Key, featureButton_Star_2Key);
        setButtonAssignment(n + 1, featureButton_0_1Key, featureButton_0_2Key);

        // On 2402 the # key sits one position further.
        if (type.equalsIgnoreCase("2402")) {
            // The increment shifts only #. On 2402 with n = 12, # lands on 15 and position 14 is
            // not written here. Other types put # at n + 2.
            n++;
        }
        setButtonAssignment(n + 2, featureButton_Pound_1Key, featureButton_Pound_2Key);

        // The returned value includes the 2402 shift, so 2402 yields 16 and 6402 yields 15.
        return n + 3;

    }

    /**
     * Set feature key assignment for Feature Button 13 to 16.
     * @param n Start position of the feature key.
     * @return int Next position of the feature key.
     */
    private int setFeatureButton13to16(int n) {
        // Four keys from n. Start-9 chains reach here with n = 13, so feature 13 lands on 13.
        setButtonAssignment(n + 0, featureButton_13_1Key, featureButton_13_2Key);
        setButtonAssignment(n + 1, featureButton_14_1Key, featureButton_14_2Key);
        setButtonAssignment(n + 2, featureButton_15_1Key, featureButton_15_2Key);
        setButtonAssignment(n + 3, featureButton_16_1Key, featureButton_16_2Key);

        return n + 4;
    }

    /**
     * Set feature key assignment for Feature Button 17 to 24.
     * @param n Start position of the feature key.
     * @return int Next position of the feature key.
     */
    private int setFeatureButton17to24(int n) {
        // Eight keys from n, ending at n + 7. With n = 17 that is position 24.
        setButtonAssignment(n + 0, featureButton_17_1Key, featureButton_17_2Key);
        setButtonAssignment(n + 1, featureButton_18_1Key, featureButton_18_2Key);
        setButtonAssignment(n + 2, featureButton_19_1Key, featureButton_19_2Key);
        setButtonAssignment(n + 3, featureButton_20_1Key, featureButton_20_2Key);
        setButtonAssignment(n + 4, featureButton_21_1Key, featureButton_21_2Key);
        setButtonAssignment(n + 5, featureButton_22_1Key, featureButton_22_2Key);
        setButtonAssignment(n + 6, featureButton_23_1Key, featureButton_23_2Key);
        setButtonAssignment(n + 7, featureButton_24_1Key, featureButton_24_2Key);

        return n + 8;
    }

    /**
     * Set Button Assignments to station administration data.
     *
     * @param buttonNum Integer index, start at 1. (not 0)
     * @param firstFieldKey String property file key value for first ossi button format field.
     * @param secondFieldKey String property file key value for sescond ossi button format filed.
     */
    private void setButtonAssignment(int buttonNum, String firstFieldKey,
                                     String secondFieldKey) {
        // Keys are built in pairs, so both null means the type has no such position, and the
        // station is left untouched.
        if (firstFieldKey == null && secondFieldKey == null) return;

        // paramFactory comes from StationField. Both field values are fetched before the second
        // one is examined.
        String buttonValue1 = paramFactory.get(firstFieldKey);
        String buttonValue2 = paramFactory.get(secondFieldKey);

         // A blank second value, including one of only spaces, selects the one-field ButtonData,
         // and the audixext substitution below is not reached.
         if (buttonValue2.trim().length() == 0) {
            station.setButtonAssignments(buttonNum, new ButtonData(buttonValue1));
            return;
        }
        //If it is audix button entry, then value is AudixExt
        if (buttonValue2.toLowerCase().equals("audixext")) {
            // The comparison is on the lower-cased value, so "AudixExt" and "AUDIXEXT" are also
            // replaced by the extension given to the preparation method. The first field is passed
            // on as read.
            buttonValue2 = audixExtension;
        }
        // The two-field ButtonData carries the first value and the second value, which may have
        // been replaced, to the same button position.
        station.setButtonAssignments(buttonNum,
                                      new ButtonData(buttonValue1, buttonValue2));
    }

    /**
     * Set Button Assignments to station administration data for soft key button.
     *
     * @param buttonNum Integer index, start at 1. (not 0)
     * @param firstFieldKey String property file key value for first ossi button format field.
     * @param secondFieldKey String property file key value for sescond ossi button format filed.
     */
    private void setSoftKeyButtonAssignment(int buttonNum,
                                            String firstFieldKey,
                                            String secondFieldKey) {
        // Same null rule as setButtonAssignment: a pair the type did not build is skipped, so
        // softkeys are written only for types that call setSoftKeyButtonAssignment's key builder.
        if (firstFieldKey == null && secondFieldKey == null) return;

        String buttonValue1 = paramFactory.get(firstFieldKey);
        String buttonValue2 = paramFactory.get(secondFieldKey);

        // Same blank-second-value rule as for buttons, but there is no audixext substitution here,
        // so that word is passed on as read.
        if (buttonValue2.trim().length() == 0) {
            station.setSoftkeyButtonAssignments(buttonNum, new ButtonData(
                    buttonValue1));
            return;
        }

        // The index here is the softkey number 1 to 12, not a button position.
        station.setSoftkeyButtonAssignments(buttonNum, new ButtonData(buttonValue1,
                buttonValue2));
    }

    /**
     * This method outputs the button assignments of the station to the install log.
     *
     * @param installLog stringbuffer of settings to output to the app.install.log
     */
    public void writeInstallLog(StringBuffer installLog) {

        // A null buffer is logged as an error, and the method returns without reading the station.
        if (installLog == null) {
            logger.error(this, "Failed to write general field station configuration.");
            return;
        }

        // Each entry is read back from the station object, not from the property values, so the
        // log shows what the station holds after setValue.
        try {
            //
            // button 1 - 12
            //
            if (button_1_1Key != null && button_1_2Key == null) {
                // A position is listed only when its first key is set. When the second key is set
                // too, the type and value are separated by a tab. Each entry begins with a newline
                // and tab so entries stack under the caller's text.
                installLog.append("\n\t Button 1:");
                installLog.append(station.getButtonAssignments(1).getType());
            } else if (button_1_1Key != null && button_1_2Key != null) {
                installLog.append("\n\t Button 1:");
                installLog.append(station.getButtonAssignments(1).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(1).getValue());
            }
            if (button_2_1Key != null && button_2_2Key == null) {
                installLog.append("\n\t Button 2:");
                installLog.append(station.getButtonAssignments(2).getType());
            } else if (button_2_1Key != null && button_2_2Key != null) {
                installLog.append("\n\t Button 2:");
                installLog.append(station.getButtonAssignments(2).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(2).getValue());
            }
            if (button_3_1Key != null && button_3_2Key == null) {
                installLog.append("\n\t Button 3:");
                installLog.append(station.getButtonAssignments(3).getType());
            } else if (button_3_1Key != null && button_3_2Key != null) {
                installLog.append("\n\t Button 3:");
                installLog.append(station.getButtonAssignments(3).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(3).getValue());
            }
            if (button_4_1Key != null && button_4_2Key == null) {
                installLog.append("\n\t Button 4:");
                installLog.append(station.getButtonAssignments(4).getType());
            } else if (button_4_1Key != null && button_4_2Key != null) {
                installLog.append("\n\t Button 4:");
                installLog.append(station.getButtonAssignments(4).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(4).getValue());
            }
            if (button_5_1Key != null && button_5_2Key == null) {
                installLog.append("\n\t Button 5:");
                installLog.append(station.getButtonAssignments(5).getType());
            } else if (button_5_1Key != null && button_5_2Key != null) {
                installLog.append("\n\t Button 5:");
                installLog.append(station.getButtonAssignments(5).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(5).getValue());
            }
            if (button_6_1Key != null && button_6_2Key == null) {
                installLog.append("\n\t Button 6:");
                installLog.append(station.getButtonAssignments(6).getType());
            } else if (button_6_1Key != null && button_6_2Key != null) {
                installLog.append("\n\t Button 6:");
                installLog.append(station.getButtonAssignments(6).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(6).getValue());
            }
            if (button_7_1Key != null && button_7_2Key == null) {
                installLog.append("\n\t Button 7:");
                installLog.append(station.getButtonAssignments(7).getType());
            } else if (button_7_1Key != null && button_7_2Key != null) {
                installLog.append("\n\t Button 7:");
                installLog.append(station.getButtonAssignments(7).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(7).getValue());
            }
            if (button_8_1Key != null && button_8_2Key == null) {
                installLog.append("\n\t Button 8:");
                installLog.append(station.getButtonAssignments(8).getType());
            } else if (button_8_1Key != null && button_8_2Key != null) {
                installLog.append("\n\t Button 8:");
                installLog.append(station.getButtonAssignments(8).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(8).getValue());
            }
            if (button_9_1Key != null && button_9_2Key == null) {
                installLog.append("\n\t Button 9:");
                installLog.append(station.getButtonAssignments(9).getType());
            } else if (button_9_1Key != null && button_9_2Key != null) {
                installLog.append("\n\t Button 9:");
                installLog.append(station.getButtonAssignments(9).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(9).getValue());
            }
            if (button_10_1Key != null && button_10_2Key == null) {
                installLog.append("\n\t Button 10:");
                installLog.append(station.getButtonAssignments(10).getType());
            } else if (button_10_1Key != null && button_10_2Key != null) {
                installLog.append("\n\t Button 10:");
                installLog.append(station.getButtonAssignments(10).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(10).getValue());
            }
            if (button_11_1Key != null && button_11_2Key == null) {
                installLog.append("\n\t Button 11:");
                installLog.append(station.getButtonAssignments(11).getType());
            } else if (button_11_1Key != null && button_11_2Key != null) {
                installLog.append("\n\t Button 11:");
                installLog.append(station.getButtonAssignments(11).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(11).getValue());
            }
            if (button_12_1Key != null && button_12_2Key == null) {
                installLog.append("\n\t Button 12:");
                installLog.append(station.getButtonAssignments(12).getType());
            } else if (button_12_1Key != null && button_12_2Key != null) {
                installLog.append("\n\t Button 12:");
                installLog.append(station.getButtonAssignments(12).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(12).getValue());
            }
            //
            // feature button 1 - 24, *, 0, #
            //
            String type = station.getType();
            // The type comes from the station here, so it must match the type setValue used for
            // the positions to line up. n starts one below the feature start because each present
            // block pre-increments it; 2402 gives n = 2, so feature 1 is read from position 3.
            int n = getFeatureButtonStartNumber(type) - 1;

            // Blocks with null keys leave n unchanged, so n advances only over keys setValue
            // wrote, in the same order 1 to 24, *, 0, #. In the 9650 trace, n = 3, features 1 to 3
            // are skipped, and feature 4 is read from position 4.
            if (featureButton_1_1Key != null && featureButton_1_2Key == null) {
                installLog.append("\n\t Feature Button 1:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_1_1Key != null && featureButton_1_2Key != null) {
                installLog.append("\n\t Feature Button 1:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                // getValue reads the position just reached by ++n on the previous line, so n moves
                // once per block.
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_2_1Key != null && featureButton_2_2Key == null) {
                installLog.append("\n\t Feature Button 2:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_2_1Key != null && featureButton_2_2Key != null) {
                installLog.append("\n\t Feature Button 2:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_3_1Key != null && featureButton_3_2Key == null) {
                installLog.append("\n\t Feature Button 3:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_3_1Key != null && featureButton_3_2Key != null) {
                installLog.append("\n\t Feature Button 3:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_4_1Key != null && featureButton_4_2Key == null) {
                installLog.append("\n\t Feature Button 4:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_4_1Key != null && featureButton_4_2Key != null) {
                installLog.append("\n\t Feature Button 4:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_5_1Key != null && featureButton_5_2Key == null) {
                installLog.append("\n\t Feature Button 5:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_5_1Key != null && featureButton_5_2Key != null) {
                installLog.append("\n\t Feature Button 5:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_6_1Key != null && featureButton_6_2Key == null) {
                installLog.append("\n\t Feature Button 6:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_6_1Key != null && featureButton_6_2Key != null) {
                installLog.append("\n\t Feature Button 6:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_7_1Key != null && featureButton_7_2Key == null) {
                installLog.append("\n\t Feature Button 7:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_7_1Key != null && featureButton_7_2Key != null) {
                installLog.append("\n\t Feature Button 7:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_8_1Key != null && featureButton_8_2Key == null) {
                installLog.append("\n\t Feature Button 8:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_8_1Key != null && featureButton_8_2Key != null) {
                installLog.append("\n\t Feature Button 8:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_9_1Key != null && featureButton_9_2Key == null) {
                installLog.append("\n\t Feature Button 9:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_9_1Key != null && featureButton_9_2Key != null) {
                installLog.append("\n\t Feature Button 9:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_10_1Key != null && featureButton_10_2Key == null) {
                installLog.append("\n\t Feature Button 10:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_10_1Key != null && featureButton_10_2Key != null) {
                installLog.append("\n\t Feature Button 10:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_11_1Key != null && featureButton_11_2Key == null) {
                installLog.append("\n\t Feature Button 11:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_11_1Key != null && featureButton_11_2Key != null) {
                installLog.append("\n\t Feature Button 11:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_12_1Key != null && featureButton_12_2Key == null) {
                installLog.append("\n\t Feature Button 12:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_12_1Key != null && featureButton_12_2Key != null) {
                installLog.append("\n\t Feature Button 12:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_13_1Key != null && featureButton_13_2Key == null) {
                installLog.append("\n\t Feature Button 13:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_13_1Key != null && featureButton_13_2Key != null) {
                installLog.append("\n\t Feature Button 13:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_14_1Key != null && featureButton_14_2Key == null) {
                installLog.append("\n\t Feature Button 14:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_14_1Key != null && featureButton_14_2Key != null) {
                installLog.append("\n\t Feature Button 14:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_15_1Key != null && featureButton_15_2Key == null) {
                installLog.append("\n\t Feature Button 15:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_15_1Key != null && featureButton_15_2Key != null) {
                installLog.append("\n\t Feature Button 15:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_16_1Key != null && featureButton_16_2Key == null) {
                installLog.append("\n\t Feature Button 16:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_16_1Key != null && featureButton_16_2Key != null) {
                installLog.append("\n\t Feature Button 16:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_17_1Key != null && featureButton_17_2Key == null) {
                installLog.append("\n\t Feature Button 17:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_17_1Key != null && featureButton_17_2Key != null) {
                installLog.append("\n\t Feature Button 17:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_18_1Key != null && featureButton_18_2Key == null) {
                installLog.append("\n\t Feature Button 18:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_18_1Key != null && featureButton_18_2Key != null) {
                installLog.append("\n\t Feature Button 18:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_19_1Key != null && featureButton_19_2Key == null) {
                installLog.append("\n\t Feature Button 19:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_19_1Key != null && featureButton_19_2Key != null) {
                installLog.append("\n\t Feature Button 19:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_20_1Key != null && featureButton_20_2Key == null) {
                installLog.append("\n\t Feature Button 20:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_20_1Key != null && featureButton_20_2Key != null) {
                installLog.append("\n\t Feature Button 20:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_21_1Key != null && featureButton_21_2Key == null) {
                installLog.append("\n\t Feature Button 21:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_21_1Key != null && featureButton_21_2Key != null) {
                installLog.append("\n\t Feature Button 21:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_22_1Key != null && featureButton_22_2Key == null) {
                installLog.append("\n\t Feature Button 22:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_22_1Key != null && featureButton_22_2Key != null) {
                installLog.append("\n\t Feature Button 22:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_23_1Key != null && featureButton_23_2Key == null) {
                installLog.append("\n\t Feature Button 23:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_23_1Key != null && featureButton_23_2Key != null) {
                installLog.append("\n\t Feature Button 23:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_24_1Key != null && featureButton_24_2Key == null) {
                installLog.append("\n\t Feature Button 24:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_24_1Key != null && featureButton_24_2Key != null) {
                installLog.append("\n\t Feature Button 24:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            // Star follows feature 24 in this walk. For 2402 and the 6402 types, features 10 to 24
            // are null, so * is read right after feature 9, at 12.
            if (featureButton_Star_1Key != null && featureButton_Star_2Key == null) {
                installLog.append("\n\t Feature Button *:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_Star_1Key != null && featureButton_Star_2Key != null) {
                installLog.append("\n\t Feature Button *:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            if (featureButton_0_1Key != null && featureButton_0_2Key == null) {
                installLog.append("\n\t Feature Button 0:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_0_1Key != null && featureButton_0_2Key != null) {
                installLog.append("\n\t Feature Button 0:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }

            // On 2402 the # key sits one position further.
            if (type.equalsIgnoreCase("2402")) {
                // This mirrors the 2402 shift in setFeatureButtonStarZeroPound. After 0 at 13, n
                // becomes 14 here, and ++n reads # from 15.
                n++;
            }
            // For 6402 and 6402D no shift happens, and # is read from 14.
            if (featureButton_Pound_1Key != null && featureButton_Pound_2Key == null) {
                installLog.append("\n\t Feature Button #:");
                installLog.append(station.getButtonAssignments(++n).getType());
            } else if (featureButton_Pound_1Key != null && featureButton_Pound_2Key != null) {
                installLog.append("\n\t Feature Button #:");
                installLog.append(station.getButtonAssignments(++n).getType());
                installLog.append("\t");
                installLog.append(station.getButtonAssignments(n).getValue());
            }
            //
            // softkey button 1 - 12
            //
            if (softkeyButton_1_1Key != null && softkeyButton_1_2Key == null) {
                // Softkeys are read by fixed index 1 to 12 from the softkey list, matching
                // setSoftKeyButtonAssignment.
                installLog.append("\n\t Softkey Button 1:");
                installLog.append(station.getSoftkeyButtonAssignments(1).getType());
            } else if (softkeyButton_1_1Key != null && softkeyButton_1_2Key != null) {
                installLog.append("\n\t Softkey Button 1:");
                installLog.append(station.getSoftkeyButtonAssignments(1).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(1).getValue());
            }
            if (softkeyButton_2_1Key != null && softkeyButton_2_2Key == null) {
                installLog.append("\n\t Softkey Button 2:");
                installLog.append(station.getSoftkeyButtonAssignments(2).getType());
            } else if (softkeyButton_2_1Key != null && softkeyButton_2_2Key != null) {
                installLog.append("\n\t Softkey Button 2:");
                installLog.append(station.getSoftkeyButtonAssignments(2).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(2).getValue());
            }
            if (softkeyButton_3_1Key != null && softkeyButton_3_2Key == null) {
                installLog.append("\n\t Softkey Button 3:");
                installLog.append(station.getSoftkeyButtonAssignments(3).getType());
            } else if (softkeyButton_3_1Key != null && softkeyButton_3_2Key != null) {
                installLog.append("\n\t Softkey Button 3:");
                installLog.append(station.getSoftkeyButtonAssignments(3).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(3).getValue());
            }
            if (softkeyButton_4_1Key != null && softkeyButton_4_2Key == null) {
                installLog.append("\n\t Softkey Button 4:");
                installLog.append(station.getSoftkeyButtonAssignments(4).getType());
            } else if (softkeyButton_4_1Key != null && softkeyButton_4_2Key != null) {
                installLog.append("\n\t Softkey Button 4:");
                installLog.append(station.getSoftkeyButtonAssignments(4).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(4).getValue());
            }
            if (softkeyButton_5_1Key != null && softkeyButton_5_2Key == null) {
                installLog.append("\n\t Softkey Button 5:");
                installLog.append(station.getSoftkeyButtonAssignments(5).getType());
            } else if (softkeyButton_5_1Key != null && softkeyButton_5_2Key != null) {
                installLog.append("\n\t Softkey Button 5:");
                installLog.append(station.getSoftkeyButtonAssignments(5).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(5).getValue());
            }
            if (softkeyButton_6_1Key != null && softkeyButton_6_2Key == null) {
                installLog.append("\n\t Softkey Button 6:");
                installLog.append(station.getSoftkeyButtonAssignments(6).getType());
            } else if (softkeyButton_6_1Key != null && softkeyButton_6_2Key != null) {
                installLog.append("\n\t Softkey Button 6:");
                installLog.append(station.getSoftkeyButtonAssignments(6).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(6).getValue());
            }
            if (softkeyButton_7_1Key != null && softkeyButton_7_2Key == null) {
                installLog.append("\n\t Softkey Button 7:");
                installLog.append(station.getSoftkeyButtonAssignments(7).getType());
            } else if (softkeyButton_7_1Key != null && softkeyButton_7_2Key != null) {
                installLog.append("\n\t Softkey Button 7:");
                installLog.append(station.getSoftkeyButtonAssignments(7).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(7).getValue());
            }
            if (softkeyButton_8_1Key != null && softkeyButton_8_2Key == null) {
                installLog.append("\n\t Softkey Button 8:");
                installLog.append(station.getSoftkeyButtonAssignments(8).getType());
            } else if (softkeyButton_8_1Key != null && softkeyButton_8_2Key != null) {
                installLog.append("\n\t Softkey Button 8:");
                installLog.append(station.getSoftkeyButtonAssignments(8).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(8).getValue());
            }
            if (softkeyButton_9_1Key != null && softkeyButton_9_2Key == null) {
                installLog.append("\n\t Softkey Button 9:");
                installLog.append(station.getSoftkeyButtonAssignments(9).getType());
            } else if (softkeyButton_9_1Key != null && softkeyButton_9_2Key != null) {
                installLog.append("\n\t Softkey Button 9:");
                installLog.append(station.getSoftkeyButtonAssignments(9).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(9).getValue());
            }
            if (softkeyButton_10_1Key != null && softkeyButton_10_2Key == null) {
                installLog.append("\n\t Softkey Button 10:");
                installLog.append(station.getSoftkeyButtonAssignments(10).getType());
            } else if (softkeyButton_10_1Key != null && softkeyButton_10_2Key != null) {
                installLog.append("\n\t Softkey Button 10:");
                installLog.append(station.getSoftkeyButtonAssignments(10).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(10).getValue());
            }
            if (softkeyButton_11_1Key != null && softkeyButton_11_2Key == null) {
                installLog.append("\n\t Softkey Button 11:");
                installLog.append(station.getSoftkeyButtonAssignments(11).getType());
            } else if (softkeyButton_11_1Key != null && softkeyButton_11_2Key != null) {
                installLog.append("\n\t Softkey Button 11:");
                installLog.append(station.getSoftkeyButtonAssignments(11).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(11).getValue());
            }
            if (softkeyButton_12_1Key != null && softkeyButton_12_2Key == null) {
                installLog.append("\n\t Softkey Button 12:");
                installLog.append(station.getSoftkeyButtonAssignments(12).getType());
            } else if (softkeyButton_12_1Key != null && softkeyButton_12_2Key != null) {
                installLog.append("\n\t Softkey Button 12:");
                installLog.append(station.getSoftkeyButtonAssignments(12).getType());
                installLog.append("\t");
                installLog.append(station.getSoftkeyButtonAssignments(12).getValue());
            }

            // After a closing newline, the whole buffer, including anything the caller put in
            // before, is passed to AiwInstallLogger.
            installLog.append("\n");
            AiwInstallLogger.log(installLog.toString());
        } catch (OssiNullPointerException e) {
            // An OssiNullPointerException from any read stops the listing. The buffer keeps the
            // lines already appended, but AiwInstallLogger.log is not called.
            logger.error(this, "Failed to write an install log.");
        }
    }

}
