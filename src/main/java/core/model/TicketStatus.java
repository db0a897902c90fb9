/*
 * Ticket states; the storage queries count only OPEN tickets as open.
 */
package core.model;

public enum TicketStatus {
    OPEN,
    CLOSE
}
