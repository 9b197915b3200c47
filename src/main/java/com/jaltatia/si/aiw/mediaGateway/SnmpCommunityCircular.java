package com.jaltatia.si.aiw.mediaGateway;

import com.jaltatia.si.aiw.infrastructure.PageViewInterface;
import com.jaltatia.si.aiw.infrastructure.ProgressBase;
import com.jaltatia.si.aiw.infrastructure.SessionManager;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G250Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G430Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.G450Interface;
import com.jaltatia.si.aiw.interfaceObjects.mediaGateway.PmiInterface;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.velocity.context.Context;

////////////////////////////////////////////////////////////////////////////////
//
//   FILE:   SnmpCommunityCircular.java
//
//   DESCRIPTION:  Loads the SNMP v1 server state and the SNMP trap
//                 destinations of the media gateway into the page context.
//
// ***************************************************************************
public class SnmpCommunityCircular extends ProgressBase implements
        PageViewInterface {

    public static final String G250_TEMPLATE = "mediaGateway.G250SnmpCommunityCircular"; //$NON-NLS-1$
    public static final String G350_TEMPLATE = "mediaGateway.G350SnmpCommunityCircular"; //$NON-NLS-1$
    /**
     * The G700 uses the same template name as the G350.
     */
    public static final String G700_TEMPLATE = "mediaGateway.G350SnmpCommunityCircular"; //$NON-NLS-1$
    public static final String G450_TEMPLATE = "mediaGateway.G450SnmpCommunityCircular"; //$NON-NLS-1$
    public static final String G430_TEMPLATE = "mediaGateway.G430SnmpCommunityCircular"; //$NON-NLS-1$

    private static final String FILENAME = "SnmpCommunityCircular"; //$NON-NLS-1$

    private static final String SNMP_READ_ONLY = "SnmpCommunityReadOnly"; //$NON-NLS-1$
    private static final String SNMP_READ_WRITE = "SnmpCommunityReadWrite"; //$NON-NLS-1$

    // Up to five traps are supported
    private static final String SNMP_TRAP_DEST = "SnmpTrap"; //$NON-NLS-1$
    private static final String SNMP_TRAP_COMM_NAME = "SnmpTrapCommName"; //$NON-NLS-1$
    private static final String SNMP_V1_SERVER_ENABLED = "SnmpV1ServerEnabled"; // $NON-NLS-1$

    private static final String INDEX = "index"; //$NON-NLS-1$

    /**
     * Back and Continue are both enabled. Models are checked in the order G700, G350, G450, G430;
     * anything else, including an unrecognized gateway, is handled as a G250.
     */
    public String process(final SessionManager sessMgr,
            final HttpServletRequest req, final Context vCtx) {

        sessMgr.setBackEnabled(true);
        sessMgr.setContinueEnabled(true);

        // Set the context variables
        // Make sure to do this in each IGD
        vCtx.put("StrMgr", sessMgr.getStringFactory()); //$NON-NLS-1$
        vCtx.put("ErrMgr", sessMgr.getErrorFactory()); //$NON-NLS-1$
        vCtx.put("SessMgr", sessMgr); //$NON-NLS-1$

        if (sessMgr.isG700()) {
            return getG700SnmpCommunityStrings(sessMgr, vCtx);
        }
        if (sessMgr.isG350()) {
            return getG350SnmpCommunityStrings(sessMgr, vCtx);
        }
        if (sessMgr.isG450()) {
            return getG450SnmpCommunityStrings(sessMgr, vCtx);
        }
        if (sessMgr.isG430()) {
            return getG430SnmpCommunityStrings(sessMgr, vCtx);
        } else {
            return getG250SnmpCommunityStrings(sessMgr, vCtx);
        }
    }

    /**
     * Puts the SNMP v1 server state and the trap destinations of the G250
     * into the context.
     *
     * @param sessMgr
     * @param vCtx
     * @return the template name, or null after redirecting to the error page
     */

    private String getG250SnmpCommunityStrings(final SessionManager sessMgr,
            final Context vCtx) {

        final G250Interface g250i = sessMgr.getInterfaceFactory()
                .createG250Interface();
        // Read before the interface check. Only whether it is null matters here, not its value.
        final String readIP = sessMgr.getAttribute("DisplayCurrIP"); //$NON-NLS-1$
        if (g250i == null) {
            // If the interface could not be created, error 3006 is set and the page redirects to
            // "5". Null is returned in place of a template.
            sessMgr.setLastError(3006);
            redirect("5"); //$NON-NLS-1$
            return null;
        }

        // The flag goes into the context as the string "true" or "false", not as a Boolean.
        if (g250i.getSnmpV1ServerEnabled()) {
            vCtx.put(SNMP_V1_SERVER_ENABLED, "true"); //$NON-NLS-1$
        } else {
            vCtx.put(SNMP_V1_SERVER_ENABLED, "false"); //$NON-NLS-1$
        }

        // Without a current IP the trap fields are left blank
        if (readIP == null) {
            // All ten trap keys are put in either branch, so the template always finds every slot,
            // blank when unknown. The device trap list is read only when DisplayCurrIP is set.
            vCtx.put("SnmpTrap1", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName1", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap2", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName2", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap3", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName3", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap4", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName4", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap5", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName5", ""); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The trap list holds destination and community name pairs
        else {
            // The list is flat: index 2n holds the destination and 2n+1 the community name of slot
            // n+1. With six entries, slots 1 to 3 are filled and 4 and 5 are blank; entries past
            // the tenth are ignored. An odd length makes the last filled slot read one index past
            // the end, and get throws IndexOutOfBoundsException.
            final ArrayList trapList = g250i.getSnmpTrap();
            for (int i = 0; i < 5; i++) {

                // A slot counts as present when its destination index is in range. Its community
                // name is taken from the next index without a separate check.
                if ((i * 2) < trapList.size()) {

                    vCtx.put(SNMP_TRAP_DEST + (i + 1), trapList.get(i * 2));
                    vCtx.put(SNMP_TRAP_COMM_NAME + (i + 1),
                            trapList.get((i * 2) + 1));

                } else {
                    vCtx.put(SNMP_TRAP_DEST + (i + 1), ""); //$NON-NLS-1$
                    vCtx
                            .put(SNMP_TRAP_COMM_NAME + (i + 1), ""); //$NON-NLS-1$
                }

            }
        }

        return sessMgr.getTemplateFactory().getTemplate(G250_TEMPLATE);
    }

    /**
     * Same steps as the G250 method, through the PmiInterface and with the G350 template.
     */
    private String getG350SnmpCommunityStrings(final SessionManager sessMgr,
            final Context vCtx) {

        final PmiInterface pmi = sessMgr.getInterfaceFactory()
                .createPmiInterface();
        final String readIP = sessMgr.getAttribute("DisplayCurrIP"); //$NON-NLS-1$
        if (pmi == null) {
            sessMgr.setLastError(3006);
            redirect("5"); //$NON-NLS-1$
            return null;
        }

        if (pmi.getSnmpV1ServerEnabled()) {
            vCtx.put(SNMP_V1_SERVER_ENABLED, "true"); //$NON-NLS-1$
        } else {
            vCtx.put(SNMP_V1_SERVER_ENABLED, "false"); //$NON-NLS-1$
        }

        // Without a current IP the trap fields are left blank
        if (readIP == null) {
            vCtx.put("SnmpTrap1", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName1", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap2", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName2", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap3", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName3", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap4", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName4", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap5", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName5", ""); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The trap list holds destination and community name pairs
        else {
            final ArrayList trapList = pmi.getSnmpTrap();
            for (int i = 0; i < 5; i++) {

                if ((i * 2) < trapList.size()) {

                    vCtx.put(SNMP_TRAP_DEST + (i + 1), trapList.get(i * 2));
                    vCtx.put(SNMP_TRAP_COMM_NAME + (i + 1),
                            trapList.get((i * 2) + 1));

                } else {
                    vCtx.put(SNMP_TRAP_DEST + (i + 1), ""); //$NON-NLS-1$
                    vCtx
                            .put(SNMP_TRAP_COMM_NAME + (i + 1), ""); //$NON-NLS-1$
                }

            }
        }

        return sessMgr.getTemplateFactory().getTemplate(G350_TEMPLATE);
    }

    /**
     * Same steps as the G250 method, through the G450 interface and with the G450 template.
     */
    private String getG450SnmpCommunityStrings(final SessionManager sessMgr,
            final Context vCtx) {

        final G450Interface g450i = sessMgr.getInterfaceFactory()
                .createG450Interface();
        final String readIP = sessMgr.getAttribute("DisplayCurrIP"); //$NON-NLS-1$
        if (g450i == null) {
            sessMgr.setLastError(3006);
            redirect("5"); //$NON-NLS-1$
            return null;
        }

        if (g450i.getSnmpV1ServerEnabled()) {
            vCtx.put(SNMP_V1_SERVER_ENABLED, "true"); //$NON-NLS-1$
        } else {
            vCtx.put(SNMP_V1_SERVER_ENABLED, "false"); //$NON-NLS-1$
        }

        // Without a current IP the trap fields are left blank
        if (readIP == null) {
            vCtx.put("SnmpTrap1", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName1", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap2", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName2", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap3", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName3", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap4", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName4", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap5", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName5", ""); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The trap list holds destination and community name pairs
        else {
            final ArrayList trapList = g450i.getSnmpTrap();
            for (int i = 0; i < 5; i++) {

                if ((i * 2) < trapList.size()) {

                    vCtx.put(SNMP_TRAP_DEST + (i + 1), trapList.get(i * 2));
                    vCtx.put(SNMP_TRAP_COMM_NAME + (i + 1),
                            trapList.get((i * 2) + 1));

                } else {
                    vCtx.put(SNMP_TRAP_DEST + (i + 1), ""); //$NON-NLS-1$
                    vCtx
                            .put(SNMP_TRAP_COMM_NAME + (i + 1), ""); //$NON-NLS-1$
                }

            }
        }

        return sessMgr.getTemplateFactory().getTemplate(G450_TEMPLATE);
    }

    /**
     * Same steps as the G250 method, through the G430 interface and with the G430 template.
     */
    private String getG430SnmpCommunityStrings(final SessionManager sessMgr,
            final Context vCtx) {

        final G430Interface g430i = sessMgr.getInterfaceFactory()
                .createG430Interface();
        final String readIP = sessMgr.getAttribute("DisplayCurrIP"); //$NON-NLS-1$
        if (g430i == null) {
            sessMgr.setLastError(3006);
            redirect("5"); //$NON-NLS-1$
            return null;
        }

        if (g430i.getSnmpV1ServerEnabled()) {
            vCtx.put(SNMP_V1_SERVER_ENABLED, "true"); //$NON-NLS-1$
        } else {
            vCtx.put(SNMP_V1_SERVER_ENABLED, "false"); //$NON-NLS-1$
        }

        // Without a current IP the trap fields are left blank
        if (readIP == null) {
            vCtx.put("SnmpTrap1", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName1", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap2", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName2", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap3", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName3", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap4", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName4", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrap5", ""); //$NON-NLS-1$ //$NON-NLS-2$
            vCtx.put("SnmpTrapCommName5", ""); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // The trap list holds destination and community name pairs
        else {
            final ArrayList trapList = g430i.getSnmpTrap();
            for (int i = 0; i < 5; i++) {

                if ((i * 2) < trapList.size()) {

                    vCtx.put(SNMP_TRAP_DEST + (i + 1), trapList.get(i * 2));
                    vCtx.put(SNMP_TRAP_COMM_NAME + (i + 1),
                            trapList.get((i * 2) + 1));

                } else {
                    vCtx.put(SNMP_TRAP_DEST + (i + 1), ""); //$NON-NLS-1$
                    vCtx
                            .put(SNMP_TRAP_COMM_NAME + (i + 1), ""); //$NON-NLS-1$
                }

            }
        }

        return sessMgr.getTemplateFactory().getTemplate(G430_TEMPLATE);
    }

    /**
     * No interface is created and no SNMP or trap keys are put in the context. The page gets only
     * the three manager objects set in process.
     */
    private String getG700SnmpCommunityStrings(final SessionManager sessMgr,
            final Context vCtx) {

        return sessMgr.getTemplateFactory().getTemplate(G700_TEMPLATE);
    }
}
