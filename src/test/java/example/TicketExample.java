/*
 * Runs two sales through the manager against in-memory storage, printing the receipts and each
 * save and remove event.
 */
package example;

import core.model.Session;
import core.model.User;
import core.model.ticket.ITicket;

import ticket.controller.TicketManager;
import ticket.model.Ticket;

/**
 * A day at the register, as the module's caller runs it.
 */
public class TicketExample {

    public static void main(String[] args) {
        // The cashier is set before any ticket is created, because tickets carry the session's
        // user.
        Session.getInstance().setUser(new User("ana", "Ana Rivera"));
        MemoryTicketStorage storage = new MemoryTicketStorage();
        TicketManager.initializer(storage);
        TicketManager manager = TicketManager.getInstance();
        manager.attachTicketObserver(new PrintingObserver());

        Product bread = new Product("Pan", 1.5f);
        manager.createTicket(new ProductList());
        manager.addProduct(bread);
        manager.addProduct(new Product("Leche", 2.25f));
        // Bread twice plus milk costs 2 × 1.5 + 2.25 = 5.25, so 10 in cash leaves 4.75 back.
        manager.addProduct(bread);
        Ticket sale = manager.getCurrentTicket();
        sale.setCash(10f);
        sale.setInfo("Gracias por su compra");
        System.out.println(sale);
        manager.saveTicket();

        manager.createTicket(new ProductList());
        manager.addProduct(new Product("Queso", 4f));
        // Cancelling empties the sale but keeps it current, so the bread added next lands in the
        // same ticket.
        manager.cancelTicket();
        manager.addProduct(bread);
        manager.saveTicket();

        // Index 0 holds the newest saved ticket, which is the bread-only sale.
        manager.remove(manager.getTickets().get(0));
        // Closing marks the remaining sale CLOSE and saves it again, so the loop below prints it
        // with that status.
        manager.close();

        for (ITicket ticket : storage.getAllTickets()) {
            System.out.println(ticket.getStatus() + "\n" + ticket);
        }
    }
}
