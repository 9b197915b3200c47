/*
 * Holds one station's settings as strings and splits a native name across five slots of at most 36
 * characters each. The constructor and setNativeName both pass the name to partitionNativeName,
 * which counts the slots it needs and writes each chunk through the private setNativeName(int,
 * String). getNativeName reads the slots back one at a time, and print writes every field on one
 * tab-separated line to standard output.
 */
package com.jaltatia.si.aiw.telephony;

public class StationConfigData
{
  /**
   * Slot width used both to count slots and to cut the name; an 80-character name becomes chunks
   * of 36, 36 and 8 characters.
   */
  private final int FIELD_LEN = 36;

  private String extension = null;
  private String name = null;
  /**
   * Only five slots exist, so at most 180 characters are stored; chunks for slot 6 and beyond are
   * computed but never kept.
   */
  private String nativeName1 = null;
  private String nativeName2 = null;
  private String nativeName3 = null;
  private String nativeName4 = null;
  private String nativeName5 = null;
  private String nativeNameScripts = null;
  private String setType = null;
  private String displayLanguage = null;
  private String cos = null;
  private String voicemail = null;
  private String room = null;
  private String cor = null;
  private String coveragePathOne = null;
  private String coveragePathTwo = null;
  private String ipSoftPhone = null;

  public StationConfigData() {}

  public StationConfigData(
    String extension,
    String name,
    String nativeName,
    String nativeNameScripts,
    String setType,
    String displayLanguage,
    String cos,
    String voicemail,
    String room,
    String cor,
    String coveragePathOne,
    String coveragePathTwo,
    String ipSoftPhone)
  {
    this.extension = extension;
    this.name = name;
    this.nativeNameScripts = nativeNameScripts;
    this.setType = setType;
    this.displayLanguage = displayLanguage;
    this.cos = cos;
    this.voicemail = voicemail;
    this.room = room;
    this.cor = cor;
    this.coveragePathOne = coveragePathOne;
    this.coveragePathTwo = coveragePathTwo;
    this.ipSoftPhone = ipSoftPhone;

    // nativeName must not be null, because its length is read when counting slots.
    partitionNativeName(nativeName);
  }

  public String getExtension()
  {
    return extension;
  }

  public void setExtension(String extension)
  {
    this.extension = extension;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * Slots that no name reached hold null; only slot numbers outside 1 to 5 give an empty string
   * instead.
   */
  public String getNativeName(int num)
  {
    switch (num)
    {
      case 1:
        return nativeName1;

      case 2:
        return nativeName2;

      case 3:
        return nativeName3;

      case 4:
        return nativeName4;

      case 5:
        return nativeName5;

      default:
        return "";
    }
  }

  /**
   * Re-splits the given name into slots. Slots past the new chunk count are cleared to null.
   */
  public void setNativeName(String nativeName)
  {
    // Clearing first is needed because partitionNativeName writes only as many slots as the new
    // name fills; replacing a three-chunk name with a one-chunk name would otherwise leave the old
    // chunks in slots 2 and 3.
    for (int i = 1; i <= 5; i++)
      setNativeName(i, null);
    partitionNativeName(nativeName);
  }

  public String getNativeNameScripts()
  {
    return nativeNameScripts;
  }

  public void setNativeNameScripts(String nativeNameScripts)
  {
    this.nativeNameScripts = nativeNameScripts;
  }

  public String getSetType()
  {
    return setType;
  }

  public void setSetType(String setType)
  {
    this.setType = setType;
  }

  public String getDisplayLanguage()
  {
    return displayLanguage;
  }

  public void setDisplayLanguage(String displayLanguage)
  {
    this.displayLanguage = displayLanguage;
  }

  public String getCOS()
  {
    return cos;
  }

  public void setCOS(String cos)
  {
    this.cos = cos;
  }

  public String getVoicemail()
  {
    return voicemail;
  }

  public void setVoicemail(String voicemail)
  {
    this.voicemail = voicemail;
  }

  public String getRoom()
  {
    return room;
  }

  public void setRoom(String room)
  {
    this.room = room;
  }

  public String getCOR()
  {
    return cor;
  }

  public void setCOR(String cor)
  {
    this.cor = cor;
  }

  public String getCoveragePathOne()
  {
    return coveragePathOne;
  }

  public void setCoveragePathOne(String coveragePathOne)
  {
    this.coveragePathOne = coveragePathOne;
  }

  public String getCoveragePathTwo()
  {
    return coveragePathTwo;
  }

  public void setCoveragePathTwo(String coveragePathTwo)
  {
    this.coveragePathTwo = coveragePathTwo;
  }

  public String getIPSoftPhone()
  {
    return ipSoftPhone;
  }

  public void setIPSoftPhone(String ipSoftPhone)
  {
    this.ipSoftPhone = ipSoftPhone;
  }

  private void partitionNativeName(String nativeName)
  {
    int numFields = getNumNativeNameField(nativeName);

    int start = 0;
    int end = 0;
    for (int i = 1; i <= numFields; i++)
    {
      // Slot i covers characters 36*(i-1) up to 36*i; slot 2 takes characters 36 to 71.
      start = (FIELD_LEN * (i - 1));
      end = FIELD_LEN * i;
      // The last chunk runs to the end of the string because it may be shorter than 36, and
      // substring(start, end) would throw past the length.
      if (i == numFields)
        setNativeName(i, nativeName.substring(start, nativeName.length()));
      else
        setNativeName(i, nativeName.substring(start, end));
    }
  }

  private int getNumNativeNameField(String nativeName)
  {
    // Rounds the division up: 72 characters give 2 slots, 73 give 3, and an empty name gives 0, so
    // no slot is written.
    int numFields = (nativeName.length() / FIELD_LEN);
    int remainder = (nativeName.length() % FIELD_LEN);
    if (remainder != 0)
      numFields += 1;

    return numFields;
  }

  /**
   * Slot numbers outside 1 to 5 match no case and are ignored.
   */
  private void setNativeName(int fieldNo, String nativeName)
  {
    switch (fieldNo)
    {
      case 1:
        nativeName1 = nativeName;
        break;

      case 2:
        nativeName2 = nativeName;
        break;

      case 3:
        nativeName3 = nativeName;
        break;

      case 4:
        nativeName4 = nativeName;
        break;

      case 5:
        nativeName5 = nativeName;
        break;
    }
  }

  public void print()
  {
    // Seventeen fields are joined with tabs in declaration order; a null field is appended as the
    // text "null" by StringBuffer.
    StringBuffer data = new StringBuffer();
    data.append(this.extension);
    data.append('\t');
    data.append(this.name);
    data.append('\t');
    data.append(this.nativeName1);
    data.append('\t');
    data.append(this.nativeName2);
    data.append('\t');
    data.append(this.nativeName3);
    data.append('\t');
    data.append(this.nativeName4);
    data.append('\t');
    data.append(this.nativeName5);
    data.append('\t');
    data.append(this.nativeNameScripts);
    data.append('\t');
    data.append(this.setType);
    data.append('\t');
    data.append(this.displayLanguage);
    data.append('\t');
    data.append(this.cos);
    data.append('\t');
    data.append(this.voicemail);
    data.append('\t');
    data.append(this.room);
    data.append('\t');
    data.append(this.cor);
    data.append('\t');
    data.append(this.coveragePathOne);
    data.append('\t');
    data.append(this.coveragePathTwo);
    data.append('\t');
    data.append(this.ipSoftPhone);
    System.out.println(data.toString());
  }
}
