/*
 * Contract for registering ticket observers and broadcasting saved or removed tickets to them.
 */
package ticket.model;

import core.model.ticket.ITicket;
import core.model.ticket.TicketObserver;

public interface TicketNotifier {
    void attachTicketObserver(TicketObserver observer);
    void detachTicketObserver(TicketObserver observer);
    void notifyTicketSaved(ITicket ticket);
    void notifyTicketRemoved(ITicket ticket);
}
