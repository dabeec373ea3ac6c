// Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates per app:
// the merged mapper that DataBindingUtil asks, holding the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new xyz.lorvaria.pay.DataBinderMapperImpl());
    }
}
