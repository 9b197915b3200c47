/*
 * Checks the button setup for a fixed list of station set types on one extension. For each type, a
 * StationGeneralField and then a StationButtonField prepare the shared station object, and the
 * station is then added and removed again. An OssiAdminException from either call marks that type
 * as failing. Failing types are gathered as "<br>"-separated lines in the returned buffer, which
 * stays empty when every type passes.
 */
package com.jaltatia.si.aiw.telephony;

import com.jaltatia.si.aiw.infrastructure.ParameterFactory;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.StationInterface;
import com.jaltatia.si.aiw.util.log.AiwLogWriter;

public class StationTest {
  /**
   * Both factories and the logger are passed unchanged to every StationGeneralField and
   * StationButtonField built in runButtonTest.
   */
  private ParameterFactory defaultParamFactory = null;
  private ParameterFactory customParamFactory = null;
  private String extension = null;
  /**
   * One station object is reused for every type and prepared again on each pass before it is
   * added.
   */
  private StationInterface station = null;
  private AiwLogWriter logger = null;

  /**
   * Upper bound of the loop in runButtonTest: with 23, the last type tried is "9650" from case 23.
   */
  private final int TEST_NUM = 23;


  /**
   * Constructor
   *
   * @param defaultParamFactory ParameterFactory
   * @param customParamFactory ParameterFactory
   * @param extension String , station extension
   * @param station StationInterface, input station
   * @param logger AiwLogWriter
   */
  public StationTest(ParameterFactory defaultParamFactory, ParameterFactory customParamFactory, String extension,
                     StationInterface station, AiwLogWriter logger) {
    this.defaultParamFactory = defaultParamFactory;
    this.customParamFactory = customParamFactory;
    this.extension = extension;
    this.station = station;
    this.logger = logger;
  }

  /**
   * Run a series (23 tests) of station feature button test
   *
   * @return StringBuffer
   */
  public StringBuffer runButtonTest() {
    // Gets one line per failing type, each starting with "<br>".
    StringBuffer buttonTestResult = new StringBuffer();

    //Station Type
    //1:2402, 2:2410, 3:2420
    //4:4601+, 5:4602+, 6:4606,   7:4610, 8:4612, 9:4620,  10:4621,  11:4622,  12:4624, 13:4625,  14:4630
    //15: 6402, 16:6402D,  17:6408,  18:6408+,  19:6408D,  20:6408D+,  21:6416D+, 22:6424D+,  23:9650
    //24:9670G, 25:9640, 26:1603, 27:1608, 28:1616

    String type = null;
    StationGeneralField generalTest = null;
    StationButtonField buttonTest = null;

    // Each pass first picks a set type through the switch, then prepares the station and runs one
    // add/remove cycle with that type.
    for (int i = 1; i <= TEST_NUM; i++) {
      switch (i) {
        case 1:
          type = "2402";
          break;
        case 2:
          type = "2410";
          break;
        case 3:
          type = "2420";
          break;
        case 4:
           type = "4601+";
           break;
        case 5:
           type = "4602+";
           break;
        case 6:
          type = "4606";
          break;
        case 7:
          type = "4610";
          break;
        case 8:
          type = "4612";
          break;
        case 9:
          type = "4620";
          break;
        case 10:
           type = "4621";
           break;
        case 11:
          type = "4622";
          break;
       case 12:
         type = "4624";
         break;
        case 13:
          type = "4625";
          break;
         case 14:
           type = "4630";
           break;
         case 15:
            type = "6402";
            break;
         case 16:
           type = "6402D";
             break;
         case 17:
           type = "6408";
             break;
        case 18:
         type = "6408+";
           break;
        case 19:
           type = "6408D";
           break;
         case 20:
           type = "6408D+";
             break;
             case 21:
             type = "6416D+";
               break;
               case 22:
                 type = "6424D+";
                   break;
                   case 23:
                   type = "9650";
                   break;
         case 24:
           type = "9670G";
             break;
         case 25:
            type = "9640" ;
            break;

         case 26:
           type = "1603";
             break;
         case 27:
            type = "1608" ;
            break;
         case 28:
           type = "1616";
             break;

        default:
          break;
      }



      // Fresh helper objects are built on every pass, and the general preparation runs before the
      // button preparation on the same station.
      generalTest = new StationGeneralField(defaultParamFactory,customParamFactory, station, logger);
      generalTest.buttonTestPreparation(extension, type);

      logger.info(this, "runButtonTest(): extension='" + extension + "', type='" + type + "'.");

      buttonTest = new StationButtonField(defaultParamFactory,customParamFactory, station, logger);
      buttonTest.buttonTestPreparation(extension, type);

      try {
        // An add followed at once by a remove: success means the system accepted the station with
        // this type's buttons, and the remove frees the extension for the next type.
        station.add();
        station.remove();

      } catch (OssiAdminException e) {
        logger.error(this, "First OssiAdminException", e);

        // The first exception may have come from add or from remove, so removal is tried again; if
        // the add never succeeded there is nothing to remove, so this failure is logged as
        // expected and ignored.
        try {
          station.remove();

        } catch (OssiAdminException en) {
          logger.info(this, "Expected exception");
          logger.error(this, "OssiAdminException", en);

        }

        logger.error(this, type + "has invalid button data");

        // For example, a failure while testing "4610" adds "<br>4610 has invalid button data." to
        // the result.
        buttonTestResult.append("<br>");
        buttonTestResult.append(type);
        buttonTestResult.append(" has invalid button data.");
      }

    }

    return buttonTestResult;
  }
}
