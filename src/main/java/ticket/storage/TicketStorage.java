/*
 * Persistence contract: queries for all or only open tickets, optionally filtered by user name,
 * plus save and delete reporting success as booleans.
 */
package ticket.storage;

import core.model.ticket.ITicket;

import java.util.List;

public interface TicketStorage {
    List<ITicket> getAllTickets();
    List<ITicket> getAllTicketsByUserName(String userName);
    List<ITicket> getAllOpenTicketsByUserName(String userName);
    List<ITicket> getAllOpenTickets();

    boolean save(ITicket ticket);
    boolean delete(ITicket ticket);
}
