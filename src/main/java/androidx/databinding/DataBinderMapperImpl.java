package androidx.databinding;

/**
 * The app's mapper registrar, which the data-binding compiler generates in a real build:
 * DataBindingUtil loads this class by name and asks it for every binding, and it hands those
 * questions to the app's LayoutDataBinderMapper (and the mappers that one depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Without this registration DataBindingUtil has no mapper for the app's layouts and finds no
     * bindings for them.
     */
    public DataBinderMapperImpl() {
        addMapper(new com.soltara.a4kwallpapers.LayoutDataBinderMapper());
    }
}
