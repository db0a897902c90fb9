/*
 * Keeps one shared manager that owns the ticket being built, the list of open tickets loaded from
 * storage, and the observers told of changes. initializer must run before getInstance returns
 * anything but null; it picks the storage and reloads the list. A ticket is built through
 * createTicket and addProduct, then saveTicket hands it to save, which writes to storage first and
 * only on success updates the list and notifies observers. close empties the current ticket and
 * marks every listed ticket closed.
 */
package ticket.controller;

import core.model.TicketStatus;
import core.model.product.IProduct;
import core.model.product.IProductList;
import core.model.ticket.ITicket;
import core.model.ticket.TicketObserver;

import java.util.ArrayList;
import java.util.List;

import ticket.model.Ticket;
import ticket.model.TicketNotifier;
import ticket.storage.TicketStorage;

public class TicketManager implements TicketNotifier {

    /**
     * Duplicates are allowed, so an observer attached twice is notified twice per event.
     */
    private final List<TicketObserver> ticketsObservers = new ArrayList<>();
    private List<ITicket> tickets;
    private TicketStorage ticketStorage;
    private Ticket currentTicket;

    private TicketManager() {}
    private static TicketManager instance;

    /**
     * Calling this again keeps the same instance, with its observers and current ticket, but swaps
     * the storage and reloads the open tickets.
     */
    public static void initializer(TicketStorage ticketStorage) {
        if (instance == null) {
            instance = new TicketManager();
        }

        instance.setTicketStorage(ticketStorage);
        instance.init();
    }

    public static TicketManager getInstance() {
        return instance;
    }

    private void init() {
        // Without storage there are no open tickets to load, so the list starts empty.
        tickets = ticketStorage != null ? ticketStorage.getAllOpenTickets() : new ArrayList<>();
    }

    /**
     * Replaces any current ticket without saving it, and lets products be removed from the new
     * list.
     */
    public void createTicket(IProductList productList) {
        currentTicket = new Ticket(productList);
        currentTicket.getProductList().allowRemove(true);
    }

    public Ticket getCurrentTicket() {
        return currentTicket;
    }

    public void addProduct(IProduct product) {
        currentTicket.addProduct(product);
    }

    /**
     * On failure the current ticket stays set with its products.
     */
    public boolean saveTicket() {
        if (save(currentTicket)) {
            currentTicket = null;
            return true;
        }

        return false;
    }

    public void cancelTicket() {
        currentTicket.clearProductList();
    }

    private void setTicketStorage(TicketStorage ticketStorage) {
        this.ticketStorage = ticketStorage;
    }

    public List<ITicket> getTickets() {
        return tickets;
    }

    public boolean save(ITicket ticket) {
        if (ticketStorage != null && ticketStorage.save(ticket)) {
            // Index 0 keeps the most recently saved ticket first.
            tickets.add(0, ticket);
            notifyTicketSaved(ticket);
            return true;
        }

        return false;
    }

    public boolean remove(ITicket ticket) {
        if (ticketStorage != null && ticketStorage.delete(ticket)) {
            tickets.remove(ticket);
            notifyTicketRemoved(ticket);
            return true;
        }
        return false;
    }

    /**
     * Save results are ignored, and the list is then replaced by a new empty one.
     */
    public void close() {
        if (currentTicket != null) {
            cancelTicket();
        }

        for (ITicket ticket: tickets) {
            ticket.setStatus(TicketStatus.CLOSE);
            ticketStorage.save(ticket);
        }

        tickets = new ArrayList<>();
    }

    @Override
    public void attachTicketObserver(TicketObserver observer) {
        ticketsObservers.add(observer);
    }

    @Override
    public void detachTicketObserver(TicketObserver observer) {
        ticketsObservers.remove(observer);
    }

    @Override
    public void notifyTicketSaved(ITicket ticket) {
        for (TicketObserver observer: ticketsObservers) {
            observer.ticketSaved(ticket);
        }
    }

    @Override
    public void notifyTicketRemoved(ITicket ticket) {
        for (TicketObserver ticketObserver : ticketsObservers) {
            ticketObserver.ticketRemoved(ticket);
        }
    }
}
