package com.jaltatia.si.aiw.warranty;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

/**
 * The FileFormatter takes the RegistrationInfo object with the customer and
 * product information and formats it into a specified format.
 */
public class FileFormatter {
    
    /** Formatter used with the installation date */
    private static SimpleDateFormat dateFormatter =
        new SimpleDateFormat("MM/dd/yyyy");
    
    /** The path name of the output file.*/
    private String outFile;

	/**
	 * Constructor of the FileFormatter. Takes the path name of the output file.
	 * A <code>FileFormatter</code> is generally created before every call to
	 * format a <code>RegistrationInfo</code> object.
	 */
	public FileFormatter(String pathname) {
		outFile = pathname;
	}

	/**
	 * Writes to file the data passed in.
	 * 
	 * @param data the data to output
	 * @return the name of the written file
	 * @throws EOFException If the data could not be read completely
	 * @throws IOException If there was an error with the stream or File System
	 */
	private String writeToFile(String data) throws EOFException, IOException {
        // FileWriter creates the file or truncates an existing one, so each call replaces the
        // previous output.
        File output = new File(outFile);
		try {
            BufferedReader in = 
                new BufferedReader(new StringReader(data));
			PrintWriter out = new PrintWriter(new BufferedWriter(
										new FileWriter(output)));
			String temp;
			// readLine strips line terminators and println adds the platform separator back, so
			// line endings follow the platform and a missing final newline is added.
			while ((temp = in.readLine()) != null) {
				out.println(temp);
			}
            out.flush();
			in.close();
			out.close();
			if (out.checkError()) {
				throw new IOException("Error writing file " + output.getName());
			}
		} catch (EOFException e) {
			throw e;
		} catch (IOException e) {
			throw e;
		}
		// Only the bare file name is returned, without the directory part of the path.
		return output.getName();
	}
    
    /**
     * Merges the registration information into the given template and writes
     * the result to the file specified when creating FileFormatter.
     * 
     * @param info the registation information, used for formatting
     * @param filename the UI specific template file.
     * 
     * @return the name of the written file
     * 
     * @throws Exception If there was an error formatting the message correctly.
     */
    public String formatMsg(RegistrationInfo info,
                            String filename) throws Exception {
        try {
            // A missing or unparsable template throws here, before the output file is touched.
            Template template = Velocity.getTemplate(filename);
            VelocityContext context = new VelocityContext();
            context.put("SapOrderNo", info.getSAPOrderNumber());
            // Renders as two-digit month and day and a four-digit year; a null installation date
            // makes format throw, which leaves through the generic Exception branch.
            String installationDate;
            synchronized (dateFormatter) {
                installationDate = dateFormatter.format(info.getInstallationDate());
            }
            context.put("InstallationDate", installationDate);
            context.put("InadsPhone", info.getINADSPhone());
            context.put("ProfileList", info.getProfiles());
            context.put("ProductList", info.getSerialNumbers());
            StringWriter writer = new StringWriter();
            template.merge(context, writer);

            // The merge runs into memory first, so the file is opened only after the template
            // merged without error.
            return writeToFile(writer.toString());
        } catch (EOFException e) {
            // I/O failures are rewrapped as a plain Exception carrying only the message, so the
            // original exception type and stack trace are not kept.
            throw new Exception(e.getMessage());
        } catch (IOException e) {
            throw new Exception(e.getMessage());
        } catch (Exception e) {
            throw e;
        }
    }
}
