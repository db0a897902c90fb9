package core.model;

/**
 * The cashier: the receipt prints the full name, storage looks tickets up by user name.
 */
public class User {

    /**
     * Storage queries compare this with equals; fullName is only printed.
     */
    private final String userName;
    private final String fullName;

    public User(String userName, String fullName) {
        this.userName = userName;
        this.fullName = fullName;
    }

    public String getUserName() {
        return userName;
    }

    public String getFullName() {
        return fullName;
    }
}
