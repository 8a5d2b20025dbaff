// Stand-in for com.ibm.tivoli.remoteaccess.UNIXProtocol of the remote access library (no registry serves it).
package com.ibm.tivoli.remoteaccess;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * A session with a target that runs commands in one UNIX shell, kept open from beginSession to
 * endSession, so that what a command sets (exported variables, the working directory) holds for the
 * commands after it. After each command the shell prints an end mark with the command's return code
 * on its standard output and an end mark on its standard error; what came before the marks is the
 * command's output.
 */
public abstract class UNIXProtocol extends BaseProtocol {

    /** The streams of an open shell: what is written to in goes to the shell's standard input. */
    protected static final class ShellStreams {
        final OutputStream in;
        final InputStream out;
        final InputStream err;

        public ShellStreams(OutputStream in, InputStream out, InputStream err) {
            this.in = in;
            this.out = out;
            this.err = err;
        }
    }

    /** The return code a shell gives for a command it can't find. */
    private static final int COMMAND_NOT_FOUND_RC = 127;

    private OutputStream shellIn = null;
    private StreamPump shellOut = null;
    private StreamPump shellErr = null;
    private String endMark = null;
    private Charset charset = Charset.defaultCharset();
    private RemoteOS os = null;

    protected UNIXProtocol(Credentials credentials) {
        super(credentials);
    }

    /**
     * Starts a shell on the target.
     */
    protected abstract ShellStreams openShell() throws ConnectException, RemoteAccessAuthException;

    /**
     * @return true while the shell started by {@link #openShell()} runs
     */
    protected abstract boolean isShellOpen();

    /**
     * Ends the shell and the connection it runs on.
     */
    protected abstract void closeShell();

    @Override
    public synchronized void beginSession() throws ConnectException, RemoteAccessAuthException {
        if (inSession()) {
            return;
        }
        ShellStreams streams = openShell();
        shellIn = streams.in;
        shellOut = new StreamPump(streams.out);
        shellErr = new StreamPump(streams.err);
        endMark = "__END_" + UUID.randomUUID().toString().replace("-", ""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        os = null;
        // what the shell writes on start-up is left behind with the output of this first command
        run(":"); //$NON-NLS-1$
        log("Session with {0} as {1} begun", credentials.getHost(), getUsername()); //$NON-NLS-1$
    }

    @Override
    public synchronized void endSession() {
        if (shellIn != null) {
            try {
                shellIn.close();
            } catch (IOException e) {
                // the shell is closed below all the same
            }
            closeShell();
            shellIn = null;
            shellOut = null;
            shellErr = null;
            log("Session with {0} ended", credentials.getHost()); //$NON-NLS-1$
        }
    }

    @Override
    public synchronized boolean inSession() {
        return shellIn != null && isShellOpen();
    }

    /**
     * Runs a command with no time limit.
     */
    public ProgramOutput run(String command) throws ConnectException {
        return run(command, 0);
    }

    /**
     * Runs a command in the session's shell and waits for it to end.
     * 
     * @param command a shell command line
     * @param timeout the longest wait in milliseconds, 0 for no limit; when it passes, the output so
     *            far is given back marked as timed out and the session ends, because its shell is
     *            still busy with the command
     */
    public synchronized ProgramOutput run(String command, int timeout) throws ConnectException {
        if (!inSession()) {
            throw new ConnectException("No session with " + credentials.getHost() + " is open."); //$NON-NLS-1$ //$NON-NLS-2$
        }
        StringBuilder script = new StringBuilder();
        // the command runs in the shell itself (so exports stay), reading nothing of the shell's input
        script.append("{ :; ").append(command).append("\n} </dev/null\n"); //$NON-NLS-1$ //$NON-NLS-2$
        script.append("printf '\\n%s %d\\n' ").append(endMark).append(" $?\n"); //$NON-NLS-1$ //$NON-NLS-2$
        script.append("printf '\\n%s\\n' ").append(endMark).append(" >&2\n"); //$NON-NLS-1$ //$NON-NLS-2$
        long deadline = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
        try {
            shellIn.write(script.toString().getBytes(charset));
            shellIn.flush();
            byte[][] out = shellOut.await(("\n" + endMark + " ").getBytes(StandardCharsets.US_ASCII), deadline); //$NON-NLS-1$ //$NON-NLS-2$
            byte[][] err = out == null ? null : shellErr.await(("\n" + endMark).getBytes(StandardCharsets.US_ASCII), deadline); //$NON-NLS-1$
            if (out == null || err == null) {
                String stdout = out != null ? new String(out[0], charset) : new String(shellOut.drain(), charset);
                String stderr = new String(shellErr.drain(), charset);
                log("Command timed out after {0} ms: {1}", timeout, command); //$NON-NLS-1$
                endSession();
                return new ProgramOutput(command, -1, stdout, stderr, true);
            }
            int rc = Integer.parseInt(new String(out[1], StandardCharsets.US_ASCII).trim());
            ProgramOutput output = new ProgramOutput(command, rc, new String(out[0], charset), new String(err[0], charset), false);
            log("RC={0}: {1}", rc, command); //$NON-NLS-1$
            if (isTracing()) {
                log("StdOut={0} StdErr={1}", output.getStdout(), output.getStderr()); //$NON-NLS-1$
            }
            return output;
        } catch (IOException e) {
            endSession();
            ConnectException ex = new ConnectException("The shell on " + credentials.getHost() + " ended while running: " + command); //$NON-NLS-1$ //$NON-NLS-2$
            ex.initCause(e);
            throw ex;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            endSession();
            throw new ConnectException("Interrupted while running: " + command); //$NON-NLS-1$
        }
    }

    @Override
    public synchronized RemoteOS getOS() throws ConnectException {
        if (os == null) {
            os = new RemoteOS(run("uname -s").getStdout(), true); //$NON-NLS-1$
        }
        return os;
    }

    @Override
    public String getRemoteCharset() throws ConnectException, FileNotFoundException {
        ProgramOutput output = run("locale charmap"); //$NON-NLS-1$
        if (output.getReturnCode() == COMMAND_NOT_FOUND_RC) {
            throw new FileNotFoundException(output.getStderr().trim());
        }
        String name = output.getStdout().trim();
        return output.getReturnCode() == 0 && !name.isEmpty() ? name : charset.name();
    }

    @Override
    public synchronized void setConversionCharset(String charsetName) throws UnsupportedEncodingException {
        try {
            charset = Charset.forName(charsetName);
        } catch (IllegalArgumentException e) {
            throw new UnsupportedEncodingException(charsetName);
        }
    }

    /**
     * @return the processes running on the target, as {@code ps} lists them
     */
    public ProcessInfo[] getProcessInfo() throws ConnectException {
        ProgramOutput output = run("ps -e -o pid= -o ppid= -o comm="); //$NON-NLS-1$
        List<ProcessInfo> processes = new ArrayList<ProcessInfo>();
        for (String line : output.getStdout().split("\n")) { //$NON-NLS-1$
            String[] fields = line.trim().split("\\s+", 3); //$NON-NLS-1$
            if (fields.length == 3) {
                try {
                    processes.add(new ProcessInfo(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]), fields[2]));
                } catch (NumberFormatException e) {
                    // not a process line
                }
            }
        }
        return processes.toArray(new ProcessInfo[processes.size()]);
    }

    @Override
    public void killProcess(ProcessInfo process, boolean force) throws IOException {
        ProgramOutput output = run("kill " + (force ? "-9 " : "") + process.getID()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if (output.getReturnCode() != 0) {
            throw new IOException(output.getStderr().trim());
        }
    }

    /**
     * Reads one output stream of the shell as it comes, so that neither stream can fill up and stop
     * the shell while the other is waited for.
     */
    private static final class StreamPump implements Runnable {

        private final InputStream in;
        private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        private boolean ended = false;

        StreamPump(InputStream in) {
            this.in = in;
            Thread thread = new Thread(this, "remoteaccess shell reader"); //$NON-NLS-1$
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void run() {
            byte[] chunk = new byte[8192];
            try {
                int n;
                while ((n = in.read(chunk)) >= 0) {
                    synchronized (this) {
                        buffer.write(chunk, 0, n);
                        notifyAll();
                    }
                }
            } catch (IOException e) {
                // the stream closed with the shell
            } finally {
                synchronized (this) {
                    ended = true;
                    notifyAll();
                }
            }
        }

        /**
         * Waits for a mark and the end of its line.
         * 
         * @param deadline time in milliseconds to wait until, 0 for no limit
         * @return what came before the mark and what stands after it on its line, or null when the
         *         deadline passed first; both are taken from the buffer
         * @throws EOFException the stream ended before the mark came
         */
        synchronized byte[][] await(byte[] mark, long deadline) throws InterruptedException, EOFException {
            while (true) {
                byte[] data = buffer.toByteArray();
                int at = indexOf(data, mark, 0);
                int eol = at < 0 ? -1 : indexOf(data, new byte[] { '\n' }, at + mark.length);
                if (eol >= 0) {
                    buffer.reset();
                    buffer.write(data, eol + 1, data.length - eol - 1);
                    return new byte[][] { Arrays.copyOf(data, at), Arrays.copyOfRange(data, at + mark.length, eol) };
                }
                if (ended) {
                    throw new EOFException();
                }
                long wait = 0;
                if (deadline > 0) {
                    wait = deadline - System.currentTimeMillis();
                    if (wait <= 0) {
                        return null;
                    }
                }
                wait(wait);
            }
        }

        synchronized byte[] drain() {
            byte[] data = buffer.toByteArray();
            buffer.reset();
            return data;
        }

        private static int indexOf(byte[] data, byte[] part, int from) {
            for (int i = from; i <= data.length - part.length; i++) {
                int j = 0;
                while (j < part.length && data[i + j] == part[j]) {
                    j++;
                }
                if (j == part.length) {
                    return i;
                }
            }
            return -1;
        }
    }
}
