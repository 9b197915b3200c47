package com.jaltatia.si.aiw.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import org.apache.commons.fileupload.FileItemIterator;
import org.apache.commons.fileupload.FileItemStream;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.util.Streams;

/**
 * Reads a multipart/form-data request body. Each uploaded file is saved in the one upload
 * directory under the base name of the client's file name (an existing file of that name is
 * replaced); the plain fields go into the given Properties. The pages open the saved file as
 * getOutputDirectory() + "/" + name, and the firmware upload reads from the same directory.
 */
public class MultipartParser {

  private static volatile String s_outputDirectory = new File("upload").getAbsolutePath();

  /** Sets the upload directory (the servlet calls this at start with its data path's "upload/"). */
  public static void setOutputDirectory(String dir) {
    s_outputDirectory = new File(dir).getAbsolutePath();
  }

  /** The upload directory, without a trailing separator. */
  public String getOutputDirectory() {
    return s_outputDirectory;
  }

  /**
   * Reads the whole body.
   * @param contentType the request's content type, which carries the boundary
   * @param length the request's content length, or -1 when unknown
   * @param in the request body
   * @param params receives the plain (non-file) fields, name to value
   */
  public void parse(final String contentType, final int length, final InputStream in,
      Properties params) throws MultipartParserException {
    File dir = new File(getOutputDirectory());
    dir.mkdirs();
    RequestContext ctx = new RequestContext() {
      public String getCharacterEncoding() {
        return "UTF-8";
      }

      public String getContentType() {
        return contentType;
      }

      public int getContentLength() {
        return length;
      }

      public InputStream getInputStream() {
        return in;
      }
    };
    FileItemStream item = null;
    try {
      FileItemIterator items = new FileUpload().getItemIterator(ctx);
      while (items.hasNext()) {
        item = items.next();
        InputStream data = item.openStream();
        try {
          if (item.isFormField()) {
            params.setProperty(item.getFieldName(), Streams.asString(data, "UTF-8"));
          } else {
            String name = baseName(item.getName());
            if (name.length() > 0) {
              Files.copy(data, new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
          }
        } finally {
          data.close();
        }
        item = null;
      }
    } catch (FileUploadException e) {
      throw new MultipartParserException(MultipartParserException.BAD_REQUEST, e.getMessage());
    } catch (IOException e) {
      int code = (item != null && !item.isFormField())
          ? MultipartParserException.WRITE_FAILED : MultipartParserException.BAD_REQUEST;
      throw new MultipartParserException(code, e.getMessage());
    }
  }

  /** The client's file name without its path ("C:\dir\a.xls" gives "a.xls"); "" for none. */
  private static String baseName(String name) {
    if (name == null) {
      return "";
    }
    name = name.substring(Math.max(name.lastIndexOf('\\'), name.lastIndexOf('/')) + 1);
    return (name.equals(".") || name.equals("..")) ? "" : name;
  }
}
