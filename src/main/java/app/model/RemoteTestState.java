/*
 * Holds one code set's test answers, keyed by path. The four results start at -1 and are set by
 * the test screen. Only path takes part in equality and hashing.
 */
package app.model;

/**
 * What the user answered for one code set on the test screen: for each button -1 untested, 0 did
 * not work, 1 worked. States of the same path are equal, so the finished list looks them up by path.
 */
public class RemoteTestState {
    public final String path;
    public int powerResult = -1;
    public int coolResult = -1;
    public int tempDownResult = -1;
    public int tempUpResult = -1;

    public RemoteTestState(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RemoteTestState && path.equals(((RemoteTestState) other).path);
    }

    /**
     * Agrees with equals, so a hash set keeps one state per path. path must be non-null, because
     * both methods dereference it.
     */
    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
