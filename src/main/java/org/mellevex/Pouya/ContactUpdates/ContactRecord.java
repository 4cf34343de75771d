/*
 * Mutable holder for one contact's tracked status: id, state, sequence, timestamp and last-seen
 * time, where only state and last-seen can change after construction.
 */
package org.mellevex.Pouya.ContactUpdates;

public class ContactRecord {

    private Long contactId;
    private Integer state;
    private Integer sequence;
    private Long timestamp;
    private Long lastSeen;

    /**
     * Every value is boxed and stored without checks, so any getter may return null and callers
     * must handle that before unboxing.
     */
    public ContactRecord(Long contactId, Integer state, Integer sequence, Long timestamp, Long lastSeen) {
        this.contactId = contactId;
        this.state = state;
        this.sequence = sequence;
        this.timestamp = timestamp;
        this.lastSeen = lastSeen;
    }

    public void setState(Integer state) {
        this.state = state;
    }
    public void setLastSeen(Long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public Long getContactId() {
        return contactId;
    }
    public Integer getState() {
        return state;
    }
    public Integer getSequence() {
        return sequence;
    }
    public Long getTimestamp() {
        return timestamp;
    }
    public Long getLastSeen() {
        return lastSeen;
    }
}
