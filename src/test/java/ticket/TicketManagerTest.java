/*
 * Drives the TicketManager singleton against an in-memory storage that logs every save and can
 * refuse them, with an observer that logs event names. Each test starts from setUp, which
 * re-initializes the manager on that test's storage and attaches its observer, and tearDown
 * detaches the observer again.
 */
package ticket;

import static org.junit.jupiter.api.Assertions.*;

import core.model.Session;
import core.model.TicketStatus;
import core.model.User;
import core.model.ticket.ITicket;
import core.model.ticket.TicketObserver;

import example.MemoryTicketStorage;
import example.Product;
import example.ProductList;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ticket.controller.TicketManager;
import ticket.model.Ticket;

class TicketManagerTest {

    /**
     * These prices are exact in binary floating point, so totals can be compared with assertEquals
     * without a tolerance.
     */
    private final Product bread = new Product("Pan", 2.5f);
    private final Product milk = new Product("Leche", 5f);
    private final List<ITicket> saves = new ArrayList<>();
    private boolean refuseSaves = false;
    /**
     * Logs each save attempt, refused ones included; while refuseSaves is set it returns false
     * without storing the ticket.
     */
    private final MemoryTicketStorage storage = new MemoryTicketStorage() {
        @Override
        public boolean save(ITicket ticket) {
            saves.add(ticket);
            return !refuseSaves && super.save(ticket);
        }
    };
    private final List<String> told = new ArrayList<>();
    private final TicketObserver observer = new TicketObserver() {
        public void ticketSaved(ITicket ticket) {
            told.add("saved");
        }

        public void ticketRemoved(ITicket ticket) {
            told.add("removed");
        }
    };
    private TicketManager manager;

    @BeforeEach
    void setUp() {
        // Tickets created later in the test take this session user as their cashier.
        Session.getInstance().setUser(new User("ana", "Ana Rivera"));
        TicketManager.initializer(storage);
        manager = TicketManager.getInstance();
        manager.attachTicketObserver(observer);
    }

    /**
     * The manager outlives each test, so the observer must be detached or observers from finished
     * tests would keep receiving events.
     */
    @AfterEach
    void tearDown() {
        manager.detachTicketObserver(observer);
    }

    /**
     * Starts a new current ticket, adds the products through the manager and returns that ticket.
     */
    private Ticket sell(Product... products) {
        manager.createTicket(new ProductList());
        for (Product product : products) {
            manager.addProduct(product);
        }
        return manager.getCurrentTicket();
    }

    @Test
    void initializerLoadsOpenTicketsAndReloadsFromNewStorage() {
        // After re-initializing with another storage only the OPEN ticket is expected, and the
        // closed one is left out.
        Ticket closed = new Ticket(new ProductList());
        closed.closeTicket();
        Ticket open = new Ticket(new ProductList());
        MemoryTicketStorage other = new MemoryTicketStorage();
        other.save(closed);
        other.save(open);

        TicketManager.initializer(other);

        assertSame(manager, TicketManager.getInstance());
        assertEquals(List.of(open), manager.getTickets());
    }

    @Test
    void buildsSaleOfLoggedInCashier() {
        // The total is 2.5 + 5 + 2.5 = 10; then milk × 3 gives 15, and removing bread leaves 15.
        Ticket ticket = sell(bread, milk, bread);
        assertEquals("ana", ticket.getUser().getUserName());
        assertEquals(10f, ticket.getPrice());

        ticket.updateProductCount(milk, 3);
        ticket.removeProduct(bread);
        assertEquals(15f, ticket.getPrice());
    }

    @Test
    void refundIsZeroUntilCashIsTaken() {
        Ticket ticket = sell(bread);
        // Five breads cost 12.5; the refund stays 0 with no cash, and 20 in cash gives 7.5 back.
        ticket.updateProductCount(bread, 5);
        assertEquals(0f, ticket.getRefund());

        ticket.setCash(20f);
        assertEquals(7.5f, ticket.getRefund());
    }

    @Test
    void saveTicketStoresItFirstAndTellsObserversUnlessStorageRefuses() {
        sell(bread);
        manager.saveTicket();
        Ticket ticket = sell(milk);

        // The newest saved ticket sits at index 0 and the current ticket is cleared.
        assertTrue(manager.saveTicket());
        assertSame(ticket, manager.getTickets().get(0));
        assertTrue(storage.getAllTickets().contains(ticket));
        assertEquals(List.of("saved", "saved"), told);
        assertNull(manager.getCurrentTicket());

        refuseSaves = true;
        ticket = sell(bread);
        // A refused save keeps the ticket current, adds nothing to the list and notifies no
        // observer.
        assertFalse(manager.saveTicket());
        assertSame(ticket, manager.getCurrentTicket());
        assertEquals(2, manager.getTickets().size());
        assertEquals(2, told.size());
    }

    @Test
    void cancelEmptiesTicketThatStillTakesProducts() {
        Ticket ticket = sell(bread);
        ticket.setCash(5f);

        // Price and cash drop to 0, yet the same ticket stays current and takes the next product.
        manager.cancelTicket();
        assertEquals(0f, ticket.getPrice());
        assertEquals(0f, ticket.getCash());

        manager.addProduct(milk);
        assertEquals(5f, ticket.getPrice());
    }

    @Test
    void removeDeletesTicketOnlyWhenStorageDoes() {
        sell(bread);
        manager.saveTicket();
        ITicket ticket = manager.getTickets().get(0);

        // A ticket the storage never held makes delete return false, so nothing changes and no
        // event fires.
        assertFalse(manager.remove(new Ticket(new ProductList())));
        assertEquals(List.of(ticket), manager.getTickets());
        assertEquals(List.of("saved"), told);

        assertTrue(manager.remove(ticket));
        assertTrue(manager.getTickets().isEmpty());
        assertTrue(storage.getAllTickets().isEmpty());
        assertEquals(List.of("saved", "removed"), told);
    }

    @Test
    void closeClosesAndSavesOpenTicketsAndEmptiesCurrentOne() {
        Ticket saved = sell(bread);
        manager.saveTicket();

        manager.close();
        assertEquals(TicketStatus.CLOSE, saved.getStatus());
        // One ticket is saved twice: once by saveTicket, then again by close as CLOSE.
        assertEquals(List.of(saved, saved), saves);
        assertTrue(manager.getTickets().isEmpty());

        Ticket current = sell(milk);
        manager.close();
        // A current ticket that was never saved is emptied by close.
        assertEquals(0f, current.getPrice());

        sell(bread);
        manager.saveTicket();
        // Even with a null storage, close is expected to empty the ticket list; setUp restores a
        // storage for the next test.
        TicketManager.initializer(null);
        manager.close();
        assertTrue(manager.getTickets().isEmpty());
    }

    @Test
    void detachedObserverIsToldNothing() {
        manager.detachTicketObserver(observer);
        sell(bread);
        manager.saveTicket();
        manager.remove(manager.getTickets().get(0));

        assertTrue(told.isEmpty());
    }

    @Test
    void receiptPrintsCashierProductsTotalsAndInfoOnlyWhenSet() {
        Ticket ticket = sell(bread, bread);
        ticket.setCash(10f);
        // Each label leaves 32 − 7 − 1 = 24 columns for its value, and 10 in cash minus 5.0 gives
        // 5.0 back.
        String totals = "\nImporte                     5.0$\n"
                + "Cobrado                    10.0$\n"
                + "Devolver                    5.0$\n";

        String receipt = ticket.toString();
        // The date changes from run to run, so only the "Fecha " prefix is checked; "Cajero(a)"
        // leaves 22 columns for the name.
        assertTrue(receipt.startsWith("Cajero(a)             Ana Rivera\nFecha "));
        assertTrue(receipt.endsWith("\nPan x2                      2.5$\n" + totals));

        ticket.setInfo("Gracias");
        // The info text prints last, left-aligned and padded to 32 columns.
        assertTrue(ticket.toString().endsWith(totals + "\nGracias" + " ".repeat(25) + "\n"));
    }
}
