/*
 * Builds rows inside a vertical scroll view. Each added row is a panel holding a label, kept in
 * _panels at the same index as its value in _items, and _riposiziona restacks every panel by its
 * index after each insert or removal. A row tap reaches _panel_click through the "Panel" event
 * prefix, which maps the tapped panel back to its index. Callers must call _initialize before any
 * other method, since it creates the BA and the lists.
 */
package b4a.stsdroid;

/**
 * A scrolling list of one-line rows, each with a value. A tap on a row raises
 * <eventName>_ItemClick (index, value) in the callback module. With _listaordersend set, a row is
 * drawn checked or unchecked from _flaggato as it stands when the row is added.
 */
public class customlistview extends anywheresoftware.b4a.B4AClass.ImplB4AClass implements anywheresoftware.b4a.BA.SubDelegator{
/**
 * The sub table is loaded by the first instance and reused by later ones.
 */
private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _panels = null;
public Object _callback = null;
public String _eventname = "";
public int _altezzariga = 0;
public boolean _listaordersend = false;
public boolean _flaggato = false;
private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
if (ba == null) {
ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "b4a.stsdroid.customlistview");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}}
// class_globals resets every field, so it runs before _initialize sets the callback and event
// name.
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_panels = new anywheresoftware.b4a.objects.collections.List();
_callback = new Object();
_eventname = "";
_altezzariga = 0;
_listaordersend = false;
_flaggato = false;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
_sv.Initialize(ba,(int) (0));
_items.Initialize();
_panels.Initialize();
_callback = _vcallback;
_eventname = _veventname;
// Row height is 50 dip scaled to the device; every row position and the total height derive from
// it.
_altezzariga = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sv.getObject()));
}
public String  _clear() throws Exception{
_items.Clear();
_panels.Clear();
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
return "";
}
public String  _addtextitem(String _text,Object _value) throws Exception{
// Appending inserts at the current size, so on an empty list the first row gets index 0.
_insertattextitem(_items.getSize(),_text,_value);
return "";
}
public String  _insertattextitem(int _index,String _text,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl.Initialize(ba,"Panel");
_lbl.setObject(new android.widget.TextView(ba.context));
_lbl.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (18));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_pnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (-1),_altezzariga);
if (_listaordersend && _flaggato) { 
// a checked row
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (144),(int) (238),(int) (144)));
 }else {
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// The panel is added to the scroll panel in call order, and its top is set afterwards by
// _riposiziona; it is 2 pixels shorter than the row step, which leaves a gap between rows.
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (-1),(int) (_altezzariga-2));
// Values and panels are inserted at the same index so the two lists stay aligned; an index above
// the size makes add throw.
_items.getObject().add(_index,_value);
_panels.getObject().add(_index,(Object)(_pnl.getObject()));
_riposiziona();
return "";
}
public String  _removeat(int _index) throws Exception{
// The view is looked up by index before either list shrinks, so the removal uses the panel at that
// position.
_sv.getPanel().getObject().removeView((android.view.View)(_panels.Get(_index)));
_items.getObject().remove(_index);
_panels.getObject().remove(_index);
_riposiziona();
return "";
}
public String  _riposiziona() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
{
final int step1 = 1;
final int limit1 = (int) (_panels.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panels.Get(_i)));
// Top is index times row height; with 50 px rows and three panels, the tops are 0, 50 and 100, and
// the inner panel is set to 150 px.
_v.setTop((int) (_i*_altezzariga));
 }
};
_sv.getPanel().setHeight((int) (_panels.getSize()*_altezzariga));
return "";
}
public Object  _getvalue(int _index) throws Exception{
return _items.Get(_index);
}
public int  _lastitem() throws Exception{
// Returns -1 when the list is empty.
return (int) (_items.getSize()-1);
}
public String  _panel_click() throws Exception{
int _index = 0;
// The tapped panel is found by identity in _panels, so its index matches the value passed to the
// callback.
_index = _panels.getObject().indexOf(anywheresoftware.b4a.keywords.Common.Sender(ba));
anywheresoftware.b4a.keywords.Common.CallSubNew3(ba,_callback,_eventname+"_ItemClick",(Object)(_index),_items.Get(_index));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for Sender(ba) and reports SubNotFound for every call.
anywheresoftware.b4a.BA.senderHolder.set(sender);
return anywheresoftware.b4a.BA.SubDelegator.SubNotFound;
}
}
