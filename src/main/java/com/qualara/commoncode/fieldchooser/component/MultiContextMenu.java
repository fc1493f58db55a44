package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.dialog.MultiFieldSelectionDialog;
import com.qualara.commoncode.fieldchooser.util.ControlUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * A context menu for the multi field selector component.
 */
public class MultiContextMenu extends BasicContextMenu {

    // -- Interface built on resource bundle

    /** Resource key for basic context menu item. */
    public static final String   CONTEXTMENU_SELECT          = "ContextMenu-Select";
    
    /** Resource key for basic context menu item. */
    public static final String   CONTEXTMENU_ADD             = "ContextMenu-Add";

    /** Resource key for basic context menu item. */
    public static final String   CONTEXTMENU_SELECTAll       = "ContextMenu-SelectAll";

    /** Resource key for basic context menu item. */
    public static final String   CONTEXTMENU_SELECTFLAG      = "ContextMenu-SelectFlag";

    /** Resource key for basic context menu item. */
    public static final String   CONTEXTMENU_SELECTSET       = "ContextMenu-SelectSet";

    /** Resource key for basic context menu item. */
    public static final String   CONTEXTMENU_SELECTORDINAL   = "ContexMenu-SelectOrdinal";

    /** Resource key for basic context menu item. */
    public static final String   CONTEXTMENU_SELECTRANGE     = "ContextMenu-SelectRange";

    /** Resource key for basic context menu item. */
    public static final String   CONTEXTMENU_SELECTNONE      = "ContextMenu-SelectNone";

    /** Source selector control. */
    private MultiFieldSelectionDialog.MultiFieldSelectionPanel multiSelectorHelp;

    /** Selector menu. */
    private JMenu                selector ;

    /** Select all menu. */
    private JMenuItem            selectAll;

    /** Select none menu. */
    private JMenuItem            selectNone;

    /** Select add menu. */
    private JMenuItem            selectAdd;

    /**
     * multiSelectorHelp is assigned after super(...). The listeners read it only when an item is
     * chosen, not when they are attached.
     */
    public MultiContextMenu( final MultiFieldSelectionDialog.MultiFieldSelectionPanel multiSelectorHelp,
            final FieldSelectorHelper fieldSelectorHelp ) {
        super(fieldSelectorHelp);
        this.multiSelectorHelp = multiSelectorHelp;
    }

    @Override
    protected void createMenuItems() {
        // Base items come first. The multi-selection items follow after a separator.
        super.createMenuItems();
        createMultiMenuItems();
    }
    
    private void createMultiMenuItems() {
        addSeparator();
        createSelectorMenuItem();
        createAddMenuItem();
    }
    
    private void createSelectorMenuItem() {         
        // The submenu is filled before it is added to this menu.
        selector = ControlUtil.createMenu(CONTEXTMENU_SELECT);
        
        createSelectorSubMenuItem();
        this.add(selector);
    }
    
    private void createAddMenuItem() {        
        addSeparator();
        selectAdd = ControlUtil.createMenuItem(CONTEXTMENU_ADD);
        this.add(selectAdd);
    }

    private void createSelectorSubMenuItem() {
        
        // selectNone must stay the last entry of selector, because addDynamicMenuItems inserts
        // just before the last position.
        selectAll = ControlUtil.createMenuItem(CONTEXTMENU_SELECTAll);
        selectNone = ControlUtil.createMenuItem(CONTEXTMENU_SELECTNONE);
        
        selector.add(selectAll);
        selector.add(selectNone);
    }

    @Override
    protected void configureMenuItems() {
        // This relies on createMenuItems having run: selectAll, selectNone and selectAdd are null
        // until then.
        super.configureMenuItems(); 
        configureMultiMenuItems();
    }

    private void configureMultiMenuItems(){
        configureSelectorMenuItem();
        configureAddMenuItem();
    }
    
    private void configureSelectorMenuItem(){
        
        selectAll.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                multiSelectorHelp.selectAllFields();
            }
        });
        
        selectNone.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent e) {
                multiSelectorHelp.selectNoFields();
            }
        });
    }
    
    private void configureAddMenuItem(){
        selectAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e ) {
                multiSelectorHelp.addSelectedFields();
            }
        });
    }
        
    
    /**
     * Adds one item per button to the Select submenu, and must run after the menu items exist, or
     * selector is null. Each item reuses only the button's first action listener, so a button
     * without listeners throws ArrayIndexOutOfBoundsException. Example: [All, None] has count 2,
     * so the first insert goes at 1, giving [All, X, None]. The next gives [All, X, Y, None].
     */
    public void addDynamicMenuItems( List<JButton> validbuttons) {
        
        for ( JButton btn : validbuttons ) {
            
            // The button's action command is the key passed to createIconMenuItem.
            JMenuItem menuItem =  ControlUtil.createIconMenuItem(btn.getActionCommand());
            menuItem.addActionListener(btn.getActionListeners()[0]);
            // keep the "select none" item last
            selector.insert(menuItem, selector.getMenuComponentCount()-1);
        }        
    }
}
