package bank;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Replacement of the bank's server for running the app on this machine (JDK only). It speaks the
 * app's line protocol over TCP: one connection per request, the request as one UTF-8 line, the
 * answer as one line, then close (the framing of the app's io.ServerConnector). A request the app
 * encrypted under the server's key is read with its private half ({@link Bank#request}) and
 * logged as it reads. Every answer is computed by {@link Bank} from its state, which is seeded
 * from stubs/bank/bank.txt. Beside it, a small HTTP server on the next port serves the files the
 * app downloads (the update apk).
 * <p>
 * Run: {@code java bank.BankServer <port> [data file]}; tests start it with {@link #start}.
 */
public final class BankServer implements Runnable {
    private final ServerSocket serverSocket;
    private final HttpServer http;
    private final Bank bank;

    private BankServer(int port, Path data) throws IOException {
        InetAddress local = InetAddress.getLoopbackAddress();
        ServerSocket socket;
        HttpServer files;
        while (true) {
            socket = new ServerSocket(port, 50, local);
            try {
                files = HttpServer.create(new InetSocketAddress(local, socket.getLocalPort() + 1), 0);
                break;
            } catch (BindException taken) {
                // The next port is taken: with a free port asked for, try another pair.
                socket.close();
                if (port != 0)
                    throw taken;
            }
        }
        serverSocket = socket;
        http = files;
        bank = new Bank(data, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/", exchange -> {
            byte[] body = bank.file(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /** Starts the server on the port (0 picks a free one) with the seed data file. */
    public static BankServer start(int port, Path data) throws IOException {
        BankServer server = new BankServer(port, data);
        server.http.start();
        Thread thread = new Thread(server, "bank-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        BankServer server = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/bank/bank.txt"));
        System.out.println("bank server on 127.0.0.1:" + server.port() + ", files on " + server.bank.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public Bank bank() {
        return bank;
    }

    public void close() throws IOException {
        http.stop(0);
        serverSocket.close();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                String line = new BufferedReader(
                        new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
                if (line == null)
                    continue;
                String request = bank.request(line);
                String reply = bank.handle(request);
                System.out.println("[bank] " + request + "  ->  " + reply);
                OutputStream out = socket.getOutputStream();
                out.write((reply + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                if (!serverSocket.isClosed())
                    e.printStackTrace(new PrintStream(System.err));
            }
        }
    }
}
