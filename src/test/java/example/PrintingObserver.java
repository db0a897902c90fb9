/*
 * Writes one line to standard output for each ticket event, naming the ticket's cashier by full
 * name.
 */
package example;

import core.model.ticket.ITicket;
import core.model.ticket.TicketObserver;

public class PrintingObserver implements TicketObserver {

    public void ticketSaved(ITicket ticket) {
        System.out.println("Saved ticket of " + ticket.getUser().getFullName());
    }

    public void ticketRemoved(ITicket ticket) {
        System.out.println("Removed ticket of " + ticket.getUser().getFullName());
    }
}
