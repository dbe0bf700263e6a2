// Stand-in for the order server ("the station"), written from this app's callers: one request per
// connection on TCP port 8888 ("$COMMAND$" or "$COMMAND=arg$"), answered with a line of text from
// the plain data folder that keeps its state (menu tables, rooms and tables, receipts, orders).
package station;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

public class Station {
    public static final int PORT = 8888;
    private final File data;
    private final ServerSocket server;
    private final Thread thread;

    /** Serves a copy of the data folder, made in a new temp folder (data()). */
    public static Station start(File dataFolder) throws IOException {
        File copy = Files.createTempDirectory("station").toFile();
        for (File f : dataFolder.listFiles())
            Files.copy(f.toPath(), new File(copy, f.getName()).toPath());
        return new Station(copy);
    }

    private Station(File data) throws IOException {
        this.data = data;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(PORT));
        thread = new Thread(this::accept, "station");
        thread.setDaemon(true);
        thread.start();
    }

    public File data() {
        return data;
    }

    /** Closes the port; it is free on return (a socket closed during accept lets go of it only when accept ends). */
    public void stop() throws IOException {
        server.close();
        try {
            thread.join(5000);
        } catch (InterruptedException e) {
            throw new java.io.InterruptedIOException();
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                String request = readRequest(s.getInputStream());
                String reply;
                synchronized (this) {
                    reply = answer(request);
                }
                s.getOutputStream().write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                s.getOutputStream().flush();
            } catch (IOException e) {
                if (!server.isClosed())
                    System.err.println("station: " + e);
            }
        }
    }

    /** A request is framed by two "$". */
    private static String readRequest(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int dollars = 0;
        for (int c = in.read(); c >= 0; c = in.read()) {
            b.write(c);
            if (c == '$' && ++dollars == 2)
                break;
        }
        return b.toString(StandardCharsets.UTF_8).replace("$", "").trim();
    }

    String answer(String request) throws IOException {
        if (request.startsWith("ORD"))
            return order(request.substring(3));
        int eq = request.indexOf('=');
        String command = eq < 0 ? request : request.substring(0, eq);
        String arg = eq < 0 ? "" : request.substring(eq + 1);
        switch (command) {
            case "ARTICOLI": case "REPARTI": case "VARIANTI": case "VARIANTIASSOC": case "SCONTI": case "TAVOLI":
                return String.join(";", read(command.toLowerCase() + ".txt"));
            case "TESTCONNESSIONE":
                return "CONNESSIONE OK";
            case "CONTROLLOMENU":
                return field(read("tavoli.txt").get(5), 0);
            case "LISTASALE":
                return String.join(";", read("sale.txt"));
            case "LISTATAVOLI":
                return tables(arg);
            case "CONTROLLOTAVOLO": {
                String[] t = table(arg);
                return t == null ? "NON PRESENTE" : t[2].equals("1") ? "OCCUPATO" : "LIBERO";
            }
            case "MARCATAVOLO":
                return mark(arg);
            case "CONTROLLONUMERO": {
                String[] r = receipt(arg);
                return r == null ? "SCONTRINO NON PRESENTE" : r[5].equals("1") ? "ORDINE GIA' COMPLETATO" : "VERIFICATO OK";
            }
            case "CONTROLLONOMECLIENTE": {
                String[] r = receipt(arg);
                return r == null ? "KO" : r[1] + ";" + r[2] + ";" + r[3];
            }
            case "DETTAGLIOORDERSEND": {
                StringBuilder sb = new StringBuilder();
                for (String line : read("dettagli.txt")) {
                    String[] d = line.split("\\|");
                    if (d[0].equals(arg))
                        sb.append(d[1]).append(';').append(d[2]).append(';').append(d[3]).append("%%");
                }
                return sb.length() == 0 ? "KO" : sb.toString();
            }
            case "DETTAGLIOORDERSENDTAVOLIAPERTI": {
                StringBuilder sb = new StringBuilder();
                for (String line : read("scontrini.txt")) {
                    String[] r = line.split("\\|");
                    if (r[4].equals(arg) && r[5].equals("0"))
                        sb.append("Tavolo ").append(r[2]).append(" - Comanda n. ").append(r[0]).append("%%");
                }
                return sb.length() == 0 ? "KO" : sb.toString();
            }
            default:
                return "COMANDO SCONOSCIUTO";
        }
    }

    /** "number|state;..." of the room's tables. */
    private String tables(String room) throws IOException {
        List<String> out = new ArrayList<String>();
        for (String line : read("tavolisala.txt")) {
            String[] t = line.split("\\|");
            if (t[0].equals(room))
                out.add(t[1] + "|" + t[2]);
        }
        return String.join(";", out);
    }

    /** room|number|state of the table, or null. */
    private String[] table(String number) throws IOException {
        for (String line : read("tavolisala.txt")) {
            String[] t = line.split("\\|");
            if (t[1].equals(number))
                return t;
        }
        return null;
    }

    private String mark(String number) throws IOException {
        String[] t = table(number);
        if (t == null)
            return "RIPROVA";
        List<String> lines = read("tavolisala.txt");
        lines.set(lines.indexOf(String.join("|", t)), t[0] + "|" + t[1] + "|1");
        write("tavolisala.txt", lines);
        return tables(t[0]);
    }

    /** number|customer|table|detailed|waiter|completed of the receipt, or null. */
    private String[] receipt(String number) throws IOException {
        for (String line : read("scontrini.txt")) {
            String[] r = line.split("\\|");
            if (r[0].equals(number))
                return r;
        }
        return null;
    }

    /** id(10) table%%customer%%terminal%%waiter%%ORDERSEND:receipt%%ids<sep>...%% */
    private String order(String order) throws IOException {
        String[] f = order.substring(10).split("%%", -1);
        String number = f[4].replace("ORDERSEND:", "");
        String[] r = receipt(number);
        if (r == null)
            return "SCONTRINO NON PRESENTE";
        if (r[5].equals("1"))
            return "ORDINE GIA' COMPLETATO";
        List<String> faults = new ArrayList<String>();
        for (String line : read("stampanti.txt")) {
            String[] p = line.split("\\|");
            if (p[1].equals("KO"))
                faults.add(p[0] + ": " + p[2]);
        }
        if (!faults.isEmpty())
            return "STPKO=" + String.join("%%", faults);
        List<String> lines = read("scontrini.txt");
        lines.set(lines.indexOf(String.join("|", r)), r[0] + "|" + r[1] + "|" + r[2] + "|" + r[3] + "|" + r[4] + "|1");
        write("scontrini.txt", lines);
        Files.write(new File(data, "ordini.txt").toPath(), (order + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return "OK";
    }

    private static String field(String record, int i) {
        return record.split("\\|")[i];
    }

    /** The non-empty lines of a data file. */
    private List<String> read(String name) throws IOException {
        List<String> lines = new ArrayList<String>();
        for (String line : Files.readAllLines(new File(data, name).toPath(), StandardCharsets.UTF_8))
            if (!line.trim().isEmpty())
                lines.add(line);
        return lines;
    }

    private void write(String name, List<String> lines) throws IOException {
        Files.write(new File(data, name).toPath(), lines, StandardCharsets.UTF_8);
    }

    /** Sends a notification to the tablet's port 5500, as the real station does, and returns its echo. */
    public static String notify(String host, String text) throws IOException {
        try (Socket s = new Socket(host, 5500)) {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            s.getOutputStream().write(bytes);
            s.getOutputStream().flush();
            byte[] echo = new byte[bytes.length];
            int n = 0, r;
            while (n < echo.length && (r = s.getInputStream().read(echo, n, echo.length - n)) > 0)
                n += r;
            return new String(echo, 0, n, StandardCharsets.UTF_8);
        }
    }

    /**
     * serve [folder]: serves a copy of the data folder (default stubs/station/data) until stopped.
     * notify host text: sends a notification to the tablet's port 5500 and prints its echo.
     */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("notify")) {
            System.out.println(notify(args[1], args[2]));
            return;
        }
        Station s = start(new File(args.length > 1 ? args[1] : "stubs/station/data"));
        System.out.println("station on port " + PORT + ", data in " + s.data());
        Thread.currentThread().join();
    }
}
