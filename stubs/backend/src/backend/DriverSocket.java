/*
 * Stands in for the dispatch backend's driver websocket (/ws/v1) that MyTaxiDriver's socket client
 * connects to with "Cookie: <accessToken>". A token the Backend issued opens the connection; any
 * other handshake is answered "HTTP/1.1 401 Unauthorized", which the app treats as a logout. Every
 * text message the app sends ({"m": ...} requests, driver-tracking) is recorded in the Backend and
 * answered with the reply it computes; push() sends a JSON message to a driver's open connections.
 */
package backend;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

final class DriverSocket extends WebSocketServer {

    static final String PATH = "/ws/v1";

    private final Backend backend;
    private final CountDownLatch started = new CountDownLatch(1);

    DriverSocket(Backend backend) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.backend = backend;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        started.await();
    }

    int push(long driverId, String json) {
        int sent = 0;
        for (WebSocket conn : getConnections()) {
            if (conn.isOpen() && Long.valueOf(driverId).equals(conn.getAttachment())) {
                conn.send(json);
                sent++;
            }
        }
        return sent;
    }

    /** Closes the driver's connections, as the server does when his session ends. */
    void close(long driverId) {
        for (WebSocket conn : getConnections()) {
            if (Long.valueOf(driverId).equals(conn.getAttachment())) conn.close(CloseFrame.NORMAL, "session ended");
        }
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
                                                                      ClientHandshake request) throws InvalidDataException {
        ServerHandshakeBuilder response = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        if (!URI.create(request.getResourceDescriptor()).getPath().equals(PATH)) refuse(conn, 404, "Not Found");
        Long driverId = backend.driverIdOf(request.getFieldValue("Cookie"));
        if (driverId == null) refuse(conn, 401, "Unauthorized");
        conn.setAttachment(driverId);
        return response;
    }

    /** Answers the handshake with an HTTP status other than 101 and drops the connection. */
    private static void refuse(WebSocket conn, int status, String reason) throws InvalidDataException {
        String response = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n";
        try {
            ((WebSocketImpl) conn).getChannel().write(ByteBuffer.wrap(response.getBytes(StandardCharsets.US_ASCII)));
        } catch (IOException ignored) {
            // the client is gone already
        }
        throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, status + " " + reason);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        conn.send(backend.onSocketMessage(conn.<Long>getAttachment(), message));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
        System.err.println("backend socket: " + ex);
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
