/*
 * Pairs a peer id with an optional owner id; the one-argument constructor leaves ownerId null, and
 * only peerId is readable.
 */
package org.mellevex.Pouya.ContactUpdates;

public class PeerRef {

    private Long peerId;
    private Long ownerId;

    public PeerRef(long peerId){
        this.peerId = peerId;
    }

    public PeerRef(Long ownerId, Long peerId) {
        this.ownerId = ownerId;
        this.peerId = peerId;
    }

    public Long getPeerId(){
        return this.peerId;
    }

}
