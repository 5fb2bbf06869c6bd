package max;

/** One favourite contact the in-call overlay offers to add or transfer to: name and number. */
public final class FavouriteItem {

    public final String name;
    public final String number;

    public FavouriteItem(String name, String number) {
        this.name = name;
        this.number = number;
    }

    @Override
    public String toString() {
        return "FavouriteItem(name=" + name + ')';
    }
}
