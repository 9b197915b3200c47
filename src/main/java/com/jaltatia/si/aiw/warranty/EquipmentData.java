package com.jaltatia.si.aiw.warranty;

/**
 * One registered product: its type and serial number, listed as "ProductList" in the
 * registration file.
 */
public class EquipmentData {

    private String type;

    private String serialNumber;

    public EquipmentData(String type, String serialNumber) {
        this.type = type;
        this.serialNumber = serialNumber;
    }

    public String getType() {
        return type;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
