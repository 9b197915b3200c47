package com.jaltatia.si.aiw.interfaceObjects.voiceMail.chia.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;

/**
 * Runs the installer directly rather than through ServerUtil.runCmd, streaming its output line by
 * line. The exit status is 1 only when an exception occurs; the installer's own exit code is not
 * used.
 */
public class CmdInstallChia {
	public static void main (String[] args) {
	    try {
			String command = "/bin/sh /usr/CHIA/autoinstall";
	        // Get the runtime to execute the command
	        Runtime myRuntime = Runtime.getRuntime();
	
	        // Execute command in new process
			Process p = com.jaltatia.si.aiw.interfaceObjects.server.ServerUtil.exec(command);
	
	        // Get handles to the error stream and the input stream
	        BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
	        final BufferedReader errSrc = new BufferedReader(new InputStreamReader(p.getErrorStream()));
	        final StringBuilder errBuf = new StringBuilder();
	        final IOException[] errFail = new IOException[1];
	        // Stderr is collected on its own thread so the installer never blocks on a full pipe.
	        Thread errDrain = new Thread() {
	        	public void run() {
	        		try {
	        			String l;
	        			while ((l = errSrc.readLine()) != null) {
	        				errBuf.append(l).append('\n');
	        			}
	        		} catch (IOException e) {
	        			errFail[0] = e;
	        		}
	        	}
	        };
	        errDrain.start();
	        
	        // While the input stream is not at an end...
	        String in_line = null;
	        // Stdout is read to its end before the collected stderr is printed.
	        while ((in_line = in.readLine()) != null) {
	        	
	        	/* Output the content of the stream until 
	        	 * there is nothing else in it to output.
	        	 */
	        	if(in_line != null) {
	        		System.out.println(in_line);
	        	}
	        }
	        // A literal "null" line is printed after each stream to mark where it ends.
	        System.out.println("null");
	        
	        errDrain.join();
	        errSrc.close();
	        if (errFail[0] != null) {
	        	throw errFail[0];
	        }
	        BufferedReader err = new BufferedReader(new StringReader(errBuf.toString()));
	        // While the error stream is not at an end ...
	        String err_line = null;
	        while((err_line = err.readLine()) != null) {
	       		/* Dump the content of what is in the stream until
	       		* there is nothing else to dump.
	       		*/
	           	if(err_line != null) {
	        		// Installer error lines also go to System.out, so callers read both streams
	        		// from one place.
	        		System.out.println(err_line);
	           	}
	        }
	        System.out.println("null");
						
	        // Both readers are closed before waiting, so waitFor only collects the finished
	        // process.
	        in.close();
	        err.close();
	        // Wait for the process to complete
	        p.waitFor();
	     } catch (Exception e) {
				System.err.println(e.toString());
				System.exit(1);
			}
	}
}
