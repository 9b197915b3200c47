package com.jaltatia.si.aiw.interfaceObjects.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Runs the server's own commands and finds the server's files. Both are looked up under the
 * command root, which is empty on a real server: each absolute path in a command line that
 * exists under the root is taken from there, so the same command line runs the stand-in of a
 * command where the root holds one. The root comes from setCommandRoot (the servlet calls it at
 * start) or, in a process of its own, from the system property aiw.commandRoot.
 */
public class ServerUtil {

    /** The environment variable that gives a command the directory of the wizard's classes. */
    public static final String CLASSES_ENV = "AIW_CLASSES";

    private static String s_commandRoot = "";

    static {
        setCommandRoot(System.getProperty("aiw.commandRoot", ""));
    }

    public static void setCommandRoot(String root) {
        s_commandRoot = (root == null || root.length() == 0) ? "" : new File(root).getAbsolutePath();
    }

    /** The file at this absolute server path, under the command root. */
    public static File getFile(String path) {
        return new File(s_commandRoot + path);
    }

    /** Reads a server configuration file of name=value lines. */
    static Properties readConf(String path) throws IOException {
        Properties conf = new Properties();
        try (InputStream in = new FileInputStream(getFile(path))) {
            conf.load(in);
        }
        return conf;
    }

    /** The directory (or archive) the wizard's classes are loaded from. */
    static String getClassesPath() {
        try {
            return new File(ServerUtil.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Runs a command line (split at white space) and collects its output lines.
     *
     * @param env extra "name=value" environment entries, or null
     * @return the command's exit status, or -1 when it could not be run
     */
    public static int runCmd(String cmd, String[] env, Vector stdOut, Vector stdErr) {
        return runCmd(split(cmd), env, stdOut, stdErr);
    }

    private static String[] split(String cmd) {
        StringTokenizer st = new StringTokenizer(cmd);
        String[] argv = new String[st.countTokens()];
        for (int i = 0; i < argv.length; i++) {
            argv[i] = st.nextToken();
        }
        return argv;
    }

    /** Starts a command line as runCmd does, for a caller that reads its output itself. */
    public static Process exec(String cmd) throws IOException {
        return exec(split(cmd), null);
    }

    /** Starts a command given as its arguments, as runCmd does. */
    public static Process exec(String[] argv) throws IOException {
        return exec(argv, null);
    }

    private static Process exec(String[] argv, String[] env) throws IOException {
        String[] args = new String[argv.length];
        for (int i = 0; i < argv.length; i++) {
            String arg = argv[i];
            args[i] = (s_commandRoot.length() > 0 && arg.startsWith("/") && getFile(arg).exists())
                ? s_commandRoot + arg : arg;
        }
        ProcessBuilder pb = new ProcessBuilder(args);
        pb.environment().put(CLASSES_ENV, getClassesPath());
        if (env != null) {
            for (int i = 0; i < env.length; i++) {
                int eq = env[i].indexOf('=');
                pb.environment().put(env[i].substring(0, eq), env[i].substring(eq + 1));
            }
        }
        return pb.start();
    }

    /** Runs a command given as its arguments; see runCmd(String, ...). */
    @SuppressWarnings("unchecked")
    static int runCmd(String[] argv, String[] env, Vector stdOut, final Vector stdErr) {
        try {
            final Process p = exec(argv, env);
            p.getOutputStream().close();
            Thread errReader = new Thread() {
                public void run() {
                    readLines(p.getErrorStream(), stdErr);
                }
            };
            errReader.start();
            readLines(p.getInputStream(), stdOut);
            errReader.join();
            return p.waitFor();
        } catch (IOException | InterruptedException e) {
            stdErr.addElement(String.valueOf(e.getMessage()));
            return -1;
        }
    }

    @SuppressWarnings("unchecked")
    private static void readLines(InputStream in, Vector lines) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.addElement(line);
            }
        } catch (IOException e) {
            // the command closed its stream; what was read is kept
        }
    }
}
