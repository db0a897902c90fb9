/*
 * Counts each product of a sale in insertion order, sums price times count for the total, and
 * prints one receipt line per product. Removal is ignored until allowRemove(true) is called.
 */
package example;

import core.model.Line;
import core.model.exception.TooManyCharInLineException;
import core.model.product.IProduct;
import core.model.product.IProductList;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The example's products of a sale, each with its count.
 */
public class ProductList implements IProductList {

    /**
     * Record keys merge equal products, and LinkedHashMap keeps the receipt lines in first-added
     * order.
     */
    private final Map<Product, Integer> counts = new LinkedHashMap<>();
    private boolean removeAllowed = false;

    public void allowRemove(boolean allow) {
        removeAllowed = allow;
    }

    public void clearProductList() {
        counts.clear();
    }

    public void addProductToList(IProduct product) {
        // Adding the same product twice gives a count of 2, so two breads at 2.5 add 5.0 to
        // getPrice.
        counts.merge((Product) product, 1, Integer::sum);
    }

    public void removeProductFromList(IProduct product) {
        if (removeAllowed) {
            counts.remove(product);
        }
    }

    public void updateProductCount(IProduct product, int count) {
        // Sets the count outright and adds the product if it is absent; a count of 0 still keeps
        // its line.
        counts.put((Product) product, count);
    }

    public float getPrice() {
        float price = 0f;
        for (Map.Entry<Product, Integer> entry : counts.entrySet()) {
            price += entry.getKey().price() * entry.getValue();
        }
        return price;
    }

    @Override
    public String toString() {
        StringBuilder aux = new StringBuilder();
        try {
            for (Map.Entry<Product, Integer> entry : counts.entrySet()) {
                Product product = entry.getKey();
                // The label "Pan x2" leaves 25 columns for "2.5$", right-aligned; a label of 31 or
                // more characters throws.
                aux.append(Line.singleLine(product.name() + " x" + entry.getValue(), product.price() + "$"));
            }
        } catch (TooManyCharInLineException e) {
            // toString cannot throw a checked exception, so an overlong product name surfaces as
            // an unchecked one.
            throw new IllegalStateException(e);
        }
        return aux.toString();
    }
}
