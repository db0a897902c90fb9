/*
 * A sale item whose record equality treats equal name and price as the same item.
 */
package example;

import core.model.product.IProduct;

public record Product(String name, float price) implements IProduct {
}
