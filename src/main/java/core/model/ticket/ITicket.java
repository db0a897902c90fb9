/*
 * A sale as storage and observers see it: its status and its cashier.
 */
package core.model.ticket;

import core.model.TicketStatus;
import core.model.User;

public interface ITicket {
    void setStatus(TicketStatus status);
    TicketStatus getStatus();
    User getUser();
}
