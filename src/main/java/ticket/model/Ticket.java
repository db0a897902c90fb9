/*
 * Models one sale: a product list plus who made it, when, its status, the cash taken and a free
 * note. Price always comes from the product list, and the refund is derived from cash and price.
 * The product methods forward to the list and return the ticket for chaining. toString renders the
 * ticket as receipt text built from Line objects.
 */
package ticket.model;

import core.model.Line;
import core.model.LinePart;
import core.model.LinePartAlign;
import core.model.Session;
import core.model.TicketStatus;
import core.model.User;
import core.model.exception.TooManyCharInLineException;
import core.model.product.IProduct;
import core.model.product.IProductList;
import core.model.ticket.ITicket;

import java.time.Instant;
import java.util.Date;

public class Ticket implements ITicket {

    private Date createdDate;
    private final User user;
    /**
     * New tickets start open; only setStatus and closeTicket change this.
     */
    private TicketStatus status = TicketStatus.OPEN;
    private final IProductList productList;
    private String info = "";
    private float cash = 0f;

    public Ticket(Date createdDate, User user, IProductList productList) {
        this.productList = productList;
        this.createdDate = createdDate;
        this.user = user;
    }

    /**
     * Stamps the current time and takes whatever user the session holds at this moment.
     */
    public Ticket(IProductList productList) {
        this.productList = productList;
        this.createdDate = Date.from(Instant.now());
        this.user = Session.getInstance().getUser();
    }

    public void allowRemove(boolean allow) {
        productList.allowRemove(allow);
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public User getUser() {
        return user;
    }

    public String getInfo() {
        return info;
    }

    public float getPrice() {
        return productList.getPrice();
    }

    public float getCash() {
        return cash;
    }

    /**
     * Zero cash means nothing collected yet and gives 0. Otherwise, with price 7.5 and cash 10 the
     * refund is 2.5; cash below price yields a negative value.
     */
    public float getRefund() {
        return cash == 0 ? 0f : (cash - getPrice());
    }

    public TicketStatus getStatus() {
        return status;
    }

    @Override
    public void setStatus(TicketStatus status) {
        this.status = status;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Resetting cash keeps getRefund at 0 for the emptied ticket.
     */
    public void clearProductList() {
        this.productList.clearProductList();
        cash = 0;
    }

    public void setCash(float cash) {
        this.cash = cash;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void closeTicket() {
        status = TicketStatus.CLOSE;
    }

    public ITicket addProduct(IProduct product) {
        productList.addProductToList(product);
        return this;
    }

    public ITicket removeProduct(IProduct product) {
        productList.removeProductFromList(product);
        return this;
    }

    public ITicket updateProductCount(IProduct product, int count) {
        productList.updateProductCount(product, count);
        return this;
    }

    public IProductList getProductList() {
        return productList;
    }

    @Override
    public String toString() {
        StringBuilder aux = new StringBuilder();

        // All five header lines are built before anything is appended, so if any one is too long
        // the result is an empty string.
        try {
            Line cashierLine = Line.singleLine("Cajero(a)", user.getFullName());
            Line dateLine = Line.singleLine("Fecha", this.createdDate.toString());
            Line priceLine = Line.singleLine("Importe", getPrice() + "$");
            Line cashLine = Line.singleLine("Cobrado", getCash() + "$");
            Line refundLine = Line.singleLine("Devolver", getRefund() + "$");

            aux.append(cashierLine)
                    .append(dateLine)
                    .append('\n')
                    .append(productList)
                    .append('\n')
                    .append(priceLine)
                    .append(cashLine)
                    .append(refundLine);

            if (!info.isEmpty()) {
                aux.append("\n");
                // The note fills the full line width as one left-aligned part; if it overflows,
                // the receipt is returned with a trailing newline but no note.
                LinePart infoPart = new LinePart(getInfo(), Line.MAX_CHARS);
                infoPart.setAlign(LinePartAlign.LEFT);

                Line infoLine = new Line(new LinePart[]{infoPart});
                aux.append(infoLine);
            }

        } catch (TooManyCharInLineException e) {
            e.printStackTrace();
        }

        return aux.toString();
    }

}
