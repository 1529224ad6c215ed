package ac.types;

/**
 * A user, keyed by its user name, with a first and a last name.
 */
public class User {
    private final String user;
    private String firstName;
    private String lastName;

    /**
     * A user that carries only its name, as a request needs.
     */
    public User(String user) {
        // First and last name become empty strings; writeToFile writes them as empty attributes,
        // and they read back as empty strings.
        this(user, "", "");
    }

    public User(String user, String firstName, String lastName) {
        this.user = user;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getUser() {
        return user;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
