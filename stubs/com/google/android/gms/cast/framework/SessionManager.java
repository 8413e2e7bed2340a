package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Google Cast's SessionManager: the current Cast session. A session starts when a
 * route button picks a device (CastButtonFactory) and ends with endCurrentSession; the listeners
 * hear each step.
 */
public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private CastSession current;

    public CastSession getCurrentCastSession() {
        return current;
    }

    public void addSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        listeners.remove(listener);
    }

    void startSession(CastDevice device) {
        endCurrentSession(true);
        CastSession session = new CastSession(device);
        for (SessionManagerListener<CastSession> l : listeners) l.onSessionStarting(session);
        session.connected = true;
        current = session;
        String id = UUID.randomUUID().toString();
        for (SessionManagerListener<CastSession> l : listeners) l.onSessionStarted(session, id);
    }

    /** Ends the session; stopCasting also stops the receiver's media. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) return;
        for (SessionManagerListener<CastSession> l : listeners) l.onSessionEnding(session);
        if (stopCasting) session.getRemoteMediaClient().stop();
        session.connected = false;
        current = null;
        for (SessionManagerListener<CastSession> l : listeners) l.onSessionEnded(session, 0);
    }
}
