package core.model;

/**
 * Singleton holding the cashier logged in to the register.
 */
public class Session {

    /**
     * Created with the class; getUser returns null until setUser is called.
     */
    private static final Session instance = new Session();
    private User user;

    private Session() {}

    public static Session getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
