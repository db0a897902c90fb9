/*
 * Marker type for sale items; it declares no methods of its own.
 */
package core.model.product;

public interface IProduct {
}
