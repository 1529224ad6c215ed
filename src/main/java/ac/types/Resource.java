package ac.types;

/**
 * A resource, keyed by its name, with a description.
 */
public class Resource {
    private final String resource;
    private String resourceDescription;

    /**
     * A resource that carries only its name, as a request needs.
     */
    public Resource(String resource) {
        // The description is the empty string, which writeToFile writes as an empty attribute and
        // which reads back as an empty string.
        this(resource, "");
    }

    public Resource(String resource, String resourceDescription) {
        this.resource = resource;
        this.resourceDescription = resourceDescription;
    }

    public String getResource() {
        return resource;
    }

    public String getResourceDescription() {
        return resourceDescription;
    }

    public void setResourceDescription(String resourceDescription) {
        this.resourceDescription = resourceDescription;
    }
}
