package unnamed;

public interface ItemHost {

    void setTitle(String title);

    void removeItems(WorkSpec... items);

    boolean isActive();
}
