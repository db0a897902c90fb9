/*
 * Holds saved tickets in memory in the order they were saved, and answers every query by filtering
 * that list. Each query returns a fresh list, so callers can change it without touching the stored
 * tickets.
 */
package example;

import core.model.TicketStatus;
import core.model.ticket.ITicket;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import ticket.storage.TicketStorage;

/**
 * The example's storage: keeps saved tickets in a list and answers the queries from it.
 */
public class MemoryTicketStorage implements TicketStorage {

    private final List<ITicket> tickets = new ArrayList<>();

    private List<ITicket> find(Predicate<ITicket> filter) {
        return tickets.stream().filter(filter).collect(Collectors.toCollection(ArrayList::new));
    }

    public List<ITicket> getAllTickets() {
        return find(ticket -> true);
    }

    public List<ITicket> getAllTicketsByUserName(String userName) {
        return find(ticket -> ticket.getUser().getUserName().equals(userName));
    }

    public List<ITicket> getAllOpenTicketsByUserName(String userName) {
        return find(ticket -> ticket.getStatus() == TicketStatus.OPEN
                && ticket.getUser().getUserName().equals(userName));
    }

    public List<ITicket> getAllOpenTickets() {
        return find(ticket -> ticket.getStatus() == TicketStatus.OPEN);
    }

    /**
     * A ticket already held (by equals) is not added again, and true is returned either way, so
     * this storage never refuses a save.
     */
    public boolean save(ITicket ticket) {
        if (!tickets.contains(ticket)) {
            tickets.add(ticket);
        }
        return true;
    }

    public boolean delete(ITicket ticket) {
        // Returns true only when the ticket was held, so removing a ticket this storage never saw
        // reports failure.
        return tickets.remove(ticket);
    }
}
