package com.jaltatia.si.aiw.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import org.junit.Test;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.util.log.AiwLogger;

/**
 * The rules the per-country configuration rests on: each offered country has its configuration
 * classes and reads its own bundle values over the base file's, and class of restriction numbers
 * are only the numeric keys of their kind.
 */
public class CountryBundleTest {

  private static final String[][] COUNTRIES = {
    {"en", "US", "1"}, {"en", "AU", "2"}, {"ja", "JP", "3"}, {"it", "IT", "4"}, {"es", "MX", "7"},
    {"en", "GB", "10"}, {"es", "ES", "11"}, {"fr", "FR", "12"}, {"de", "DE", "13"},
    {"ru", "RU", "15"}, {"pt", "BR", "23"}};

  private static final String[] FAMILIES = {"ARS", "COR", "COS", "CoveragePath", "FAC",
    "HuntGroup", "PartitionRouteTable", "RoutePattern", "Station", "SysFeature", "Toll",
    "TrunkGroup"};

  @Test
  public void eachCountryHasItsClassesAndBundleValues() throws Exception {
    AiwLogger log = new AiwLogger("test");
    for (String[] c : COUNTRIES) {
      Locale locale = new Locale(c[0], c[1]);
      for (String family : FAMILIES)
        Class.forName("com.jaltatia.si.aiw.telephony." + family + "ConfigImpl" + c[1]);
      ParameterFactory telephony = new ParameterFactory("AIWTelephonyBundle", locale, log);
      ParameterFactory sysParams = new ParameterFactory("AIWSysParamsBundle", locale, log);
      // country values, and what the country does not change comes from the base file
      assertNotNull(c[1], telephony.get(c[1].equals("US") ? "ARS.Emergency.DialedString" : "ARS.1.DialedString"));
      assertEquals(c[1], "audix", telephony.get("NodeName.Name"));
      assertEquals(c[1], c[1].equals("US") ? "na" : c[2], sysParams.get("SysParamTone.1.BaseToneGenSet"));
    }
  }

  @Test
  public void aBundleFallsBackToTheBaseFileNotToTheDefaultLocale() {
    Locale saved = Locale.getDefault();
    Locale.setDefault(Locale.JAPAN);
    try {
      ParameterFactory p = new ParameterFactory("AIWTelephonyBundle", new Locale("nl", "NL"), new AiwLogger("test"));
      assertEquals("0", p.get("Toll.NumEntry"));
      assertEquals(null, p.get("ARS.Identifier"));
    }
    finally {
      Locale.setDefault(saved);
    }
  }

  @Test
  public void corNumbersAreTheNumericKeysOfTheirKind() {
    ParameterFactory p = new ParameterFactory("AIWTelephonyBundle", Locale.UK, new AiwLogger("test"));
    // COS.station.cosNumber and HuntGroup.AUDIX.GroupNumber share the second token
    assertEquals(Arrays.asList("1"), new Vector(p.getPropertyNumbers("station", 2)));
    assertEquals(Arrays.asList("3"), new Vector(p.getPropertyNumbers("audix", 2)));
  }
}
