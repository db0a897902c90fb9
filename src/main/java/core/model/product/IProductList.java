package core.model.product;

/**
 * The products of a sale; toString prints them as the receipt's products block.
 */
public interface IProductList {
    /**
     * In the example, removeProductFromList does nothing until this is set true.
     */
    void allowRemove(boolean allow);
    void clearProductList();
    void addProductToList(IProduct product);
    void removeProductFromList(IProduct product);
    void updateProductCount(IProduct product, int count);
    float getPrice();
}
