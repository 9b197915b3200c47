package com.jaltatia.si.aiw.util;

import java.io.IOException;
import java.net.InetAddress;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Reads single objects from a gateway's SNMP agent (SNMPv1 GET on port 161). Values come back in
 * SNMP4J's text forms: decimal integers, dotted IP addresses, printable strings as text and
 * other strings as colon-separated hex bytes. An object the device does not have, an error or no
 * answer throws AiwSnmpException.
 */
public class AiwSnmpAgent {

  private static final int PORT = 161;
  private static final long TIMEOUT = 1500;
  private static final int RETRIES = 1;

  private final String m_host;
  private final String m_community;

  public AiwSnmpAgent(String host, String community) {
    m_host = host;
    m_community = community;
  }

  public String sendGetRequest(String oid) throws AiwSnmpException {
    Snmp snmp = null;
    try {
      snmp = new Snmp(new DefaultUdpTransportMapping());
      snmp.listen();
      CommunityTarget<UdpAddress> target = new CommunityTarget<>(
          new UdpAddress(InetAddress.getByName(m_host), PORT), new OctetString(m_community));
      target.setVersion(SnmpConstants.version1);
      target.setTimeout(TIMEOUT);
      target.setRetries(RETRIES);
      PDU pdu = new PDU();
      pdu.setType(PDU.GET);
      pdu.add(new VariableBinding(new OID(oid)));
      ResponseEvent<UdpAddress> event = snmp.send(pdu, target);
      PDU response = event.getResponse();
      if (response == null)
        throw new AiwSnmpException("No SNMP answer from " + m_host + " for " + oid);
      if (response.getErrorStatus() != PDU.noError)
        throw new AiwSnmpException(m_host + " " + oid + ": " + response.getErrorStatusText());
      Variable value = response.get(0).getVariable();
      if (value.isException())
        throw new AiwSnmpException(m_host + " " + oid + ": " + value);
      return value.toString();
    }
    catch (IOException | RuntimeException e) {
      throw new AiwSnmpException(m_host + " " + oid + ": " + e);
    }
    finally {
      if (snmp != null) {
        try {
          snmp.close();
        }
        catch (IOException e) {
          // the transport is gone either way
        }
      }
    }
  }
}
