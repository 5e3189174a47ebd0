/*
 * Stand-in for the vendor's websocket push service (the router's "pusher" address): answers the
 * app's handshake (msgType 0) and sends the pushes the launcher asks for (msgType 2, businessType 2,
 * to the shop given in the handshake). Heartbeats and ACKs from the app are only logged.
 */
package com.pelvatix.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs a loopback websocket server on a free port. open() starts it and waits up to five seconds
 * for onStart. A msgType 0 handshake records the connection's shop and gets a msgType 0 reply.
 * send() goes to every recorded connection, wrapping JSON without msgType as a businessType 2
 * notice with a fresh ID, and a closed connection is forgotten.
 */
final class PushServer extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);
    private final Map<WebSocket, String> shops = new ConcurrentHashMap<>(); // connection -> shopID of its handshake
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    private PushServer() {
        super(new InetSocketAddress("127.0.0.1", 0));
        setReuseAddr(true);
    }

    static PushServer open() {
        PushServer s = new PushServer();
        s.start();
        try {
            s.started.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    int port() {
        return getPort();
    }

    void close() {
        try {
            stop(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A whole message (with msgType) goes out as it is; anything else is the data of a notice. */
    void send(String json) {
        JsonElement e = StubServer.parse(json);
        if (shops.isEmpty()) System.out.println("[stand-in push] no app connected, dropped " + json);
        for (Map.Entry<WebSocket, String> c : shops.entrySet()) {
            JsonObject m;
            if (e != null && e.isJsonObject() && e.getAsJsonObject().has("msgType")) {
                m = e.getAsJsonObject();
            } else {
                m = message(2, String.valueOf(ids.incrementAndGet()), c.getValue());
                m.addProperty("businessType", 2);
                m.addProperty("data", json);
                m.addProperty("expire", 0);
            }
            System.out.println("[stand-in push] -> " + m);
            c.getKey().send(m.toString());
        }
    }

    private static JsonObject message(int type, String id, String shop) {
        JsonObject m = new JsonObject();
        m.addProperty("msgType", type);
        m.addProperty("ID", id);
        m.addProperty("shopID", shop);
        m.addProperty("wsVersion", 4);
        return m;
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        System.out.println("[stand-in push] <- " + text);
        JsonElement e = StubServer.parse(text);
        if (e == null || !e.isJsonObject()) return;
        JsonObject m = e.getAsJsonObject();
        if (m.has("msgType") && m.get("msgType").getAsInt() == 0) {
            String shop = m.has("shopID") ? m.get("shopID").getAsString() : "0";
            shops.put(conn, shop);
            conn.send(message(0, "0", shop).toString());
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        shops.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[stand-in push] error " + ex);
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
