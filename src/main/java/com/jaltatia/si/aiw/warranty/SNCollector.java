package com.jaltatia.si.aiw.warranty;

import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MediaGateway;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.MgpInterface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.StackInterface;

import java.util.ArrayList;

/**
 * SNCollector class is responsible for collects serial numbers based
 * on the media gateways information.  It will contact the
 * interface class and provides all serial numbers.
 */
public class SNCollector {
    /**
     * Serial number label
     */
    public static final String SERIALNUMBER = "SerialNumber";

    /**
     * Type label
     */
    public static final String TYPE = "Type";

    /**
     * NUM_OF_MG means the number of media gateways.
     */
    private static final String NUM_OF_MG = "Number of Media Gateway: ";

    /**
     * When there is no value for a particular file in the database, an N/A
     * will be stored.  Thus, it should be ignored during the collection.
     */
    private static final String NA = "N/A";

    /**
     * Error messages
     */
    private static final String ERROR_1
        = "Failed to get a MgpInterface object";
    /**
     * Both messages are logged and then thrown as the exception text.
     */
    private static final String ERROR_2
        = "Failed to get a StackInterface object";

    /**
     * Constructor is made private to prevent outside instantiation.
     */
    private SNCollector(){
    }

    /**
     * Get all serial numbers by returning the data storage.
     * @param sessMgr
     * @return ArrayList.
     */
    public static ArrayList getSerialNumbers(SessionManager sessMgr)
        throws Exception{

        // This instance serves only as the source object for log calls.
        SNCollector snc = new SNCollector();

        // Collected type and serial number pairs.
        ArrayList result = new ArrayList();

        try{
            MgpInterface mgp = sessMgr.getInterfaceFactory().
                createMgpInterface();
            // Without an MgpInterface nothing can be read, so collection stops with ERROR_1.
            if(mgp==null){
                sessMgr.getLogger().error(snc,ERROR_1);
                throw new Exception(ERROR_1);
            }

            // Get persistent object.  If not there, populate the ArrayList
            ArrayList mgList = (ArrayList)sessMgr.getPersistentObject("mgList");
            // A list stored under "mgList" is used as it is. The interfaces are queried only when
            // that entry is absent.
            if(mgList==null){
                StackInterface stack = sessMgr.getInterfaceFactory().
                    createStackInterface();
                if(stack==null){
                    sessMgr.getLogger().error(snc,ERROR_2);
                    throw new Exception(ERROR_2);
                }

                // if there's no stack master in the session,
                // set it to be the internal stackmaster.
                if(sessMgr.getAttribute("stackMaster")==null){
                    // stackMaster is filled in only when unset, so a value already in the session
                    // is kept.
                    sessMgr.setAttribute("stackMaster", stack.getInternalStackMaster());
                }

                // reset the stack master for interface to retreive data
                stack.setServer(sessMgr.getAttribute("stackMaster"));

                // The slot count must be a decimal integer string, or parseInt throws and the
                // error is logged and rethrown. A count of zero or less builds an empty list.
                int numOfMG=Integer.parseInt(stack.getNumberOfSlots());
                sessMgr.getLogger().info(snc,NUM_OF_MG + numOfMG);

                // populate the object
                mgList = new ArrayList();

                // Slots are numbered from 1 up to and including numOfMG.
                for(int i=1; i<=numOfMG;i++){
                    MediaGateway mgElement=new MediaGateway();
                    mgp.setServerName("127.1.1.1" +i);  //fake interface arg (MG)

                    mgElement.setMgType(mgp.getMgpType());
                    mgElement.setMgpSN(mgp.getSerialNumber());

                    int index = 1;
                    mgElement.setV1(mgp.getMmType(String.valueOf(index++)));
                    mgElement.setV2(mgp.getMmType(String.valueOf(index++)));
                    mgElement.setV3(mgp.getMmType(String.valueOf(index++)));
                    mgElement.setV4(mgp.getMmType(String.valueOf(index++)));

                    // The index starts again at 1 so that module n's serial number comes from the
                    // same argument as its type.
                    index = 1;
                    mgElement.setV1SN(mgp.getMmSerialNumber(
                            String.valueOf(index++)));
                    mgElement.setV2SN(mgp.getMmSerialNumber(
                            String.valueOf(index++)));
                    mgElement.setV3SN(mgp.getMmSerialNumber(
                            String.valueOf(index++)));
                    mgElement.setV4SN(mgp.getMmSerialNumber(
                            String.valueOf(index++)));

                    // add the media gateway object to the ArrayList of store
                    mgList.add(mgElement);
                }
            }

            // now go through the list and collected all the data
            for(int i=0; i<mgList.size();i++){
                // For each gateway, its own entry comes first, followed by its modules 1 to 4 in
                // order.
                MediaGateway mgElement = ((MediaGateway)mgList.get(i));

                // add all media gateway serial number and type
                result.add(new EquipmentData(mgElement.getMgType(),
                    mgElement.getMgpSN()));

                // add all v-blades except those without SNs
                String sn;

                // Modules whose serial number is "N/A" are skipped. The gateway entry itself is
                // always added.
                if(!(sn=mgElement.getV1SN()).equals(NA)) {
                    result.add(new EquipmentData(mgElement.getV1(), sn));
                }
                if(!(sn=mgElement.getV2SN()).equals(NA)) {
                    result.add(new EquipmentData(mgElement.getV2(), sn));
                }
                if(!(sn=mgElement.getV3SN()).equals(NA)) {
                    result.add(new EquipmentData(mgElement.getV3(), sn));
                }
                if(!(sn=mgElement.getV4SN()).equals(NA)) {
                    result.add(new EquipmentData(mgElement.getV4(), sn));
                }
            }
        }
        catch(Exception e){
            // Any failure, including the two thrown above, is logged here and again by the caller.
            sessMgr.getLogger().error(snc,e.getMessage());
            throw e;
        }

        // The list is empty when there are no gateways.
        return result;

    }
}
