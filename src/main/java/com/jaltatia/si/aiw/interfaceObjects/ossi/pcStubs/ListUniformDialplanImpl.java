package com.jaltatia.si.aiw.interfaceObjects.ossi.pcStubs;

import com.jaltatia.si.aiw.interfaceObjects.ossi.ListUniformDialplanInterface;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminBase;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiAdminException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.OssiNullPointerException;
import com.jaltatia.si.aiw.interfaceObjects.ossi.UniformDialplanData;
import com.jaltatia.si.aiw.interfaceObjects.ossi.commands.UniformDialplan;

import java.util.Vector;

/**
 * Lists the uniform dial plan entries that the dial plan simulation (UniformDialplanImpl)
 * holds. The argument "insert X" keeps the entries that insert the digits X; any other argument
 * keeps all.
 */
public class ListUniformDialplanImpl extends OssiAdminBase implements ListUniformDialplanInterface {

    private static final String CMD = "ListUniformDialplan";

    private static final String INSERT = "insert ";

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
        String insert = m_arg.startsWith(INSERT) ? m_arg.substring(INSERT.length()).trim() : null;
        UniformDialplanImpl dialplan = new UniformDialplanImpl();
        dialplan.setLogger(getLogger());
        dialplan.display();
        for (int i = 1; i <= UniformDialplan.MAX_ROW; i++) {
            try {
                UniformDialplanData entry = dialplan.getUniformDialplanData(i);
                if (insert == null || insert.equals(entry.getInsertDigits())) {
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
