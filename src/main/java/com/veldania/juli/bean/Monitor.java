/*
 * A monitor entry identified by its action string, with a URL read from parsed data.
 */
package com.veldania.juli.bean;

public class Monitor {

    private String action;
    private String url;

    public Monitor(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Equality and hash use only action. Two entries with the same action but different urls
     * therefore count as duplicates in sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Monitor)) {
            return false;
        }
        Monitor other = (Monitor) o;
        return action == null ? other.action == null : action.equals(other.action);
    }

    @Override
    public int hashCode() {
        return action == null ? 0 : action.hashCode();
    }
}
