package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.AARAnalysisData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.ListAARAnalysisInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.AARAnalysis;

import java.util.Vector;

/**
 * Lists the AAR analysis entries that the AAR analysis simulation (AARAnalysisImpl) holds. The
 * argument "route N" keeps the entries routed to pattern N; any other argument keeps all.
 */
public class ListAARAnalysisImpl extends OssiAdminBase implements ListAARAnalysisInterface {

    private static final String CMD = "ListAARAnalysis";

    private static final String ROUTE = "route ";

    private String m_arg = "";

    private Vector m_storage = new Vector();

    public String getArgument() {
        return m_arg;
    }

    public void setArgument(String arg) {
        m_arg = (arg == null) ? "" : arg;
    }

    /** Like the real list, throws when list() found nothing. */
    public Vector getResult() throws OssiNullPointerException {
        if (m_storage.isEmpty()) {
            getLogger().error(this, CMD);
            throw new OssiNullPointerException();
        }
        return new Vector(m_storage);
    }

    public void list() throws OssiAdminException {
        m_storage.clear();
        String route = m_arg.startsWith(ROUTE) ? m_arg.substring(ROUTE.length()).trim() : null;
        AARAnalysisImpl aar = new AARAnalysisImpl();
        aar.setLogger(getLogger());
        aar.display();
        for (int i = 1; i <= AARAnalysis.MAX_ROW; i++) {
            try {
                AARAnalysisData entry = aar.getAARAnalysisData(i);
                if (route == null || route.equals(entry.getRoutePattern())) {
                    m_storage.addElement(entry);
                }
            } catch (OssiNullPointerException e) {
                // no entry in this row
            }
        }
    }

    public void status() throws OssiAdminException {
    }

    public void test() throws OssiAdminException {
    }
}
