/*
 * Callback pair for a ticket that was stored or removed.
 */
package core.model.ticket;

public interface TicketObserver {
    void ticketSaved(ITicket ticket);
    void ticketRemoved(ITicket ticket);
}
