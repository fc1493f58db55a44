package com.qualara.commoncode.fieldchooser.component;

import com.qualara.commoncode.fieldchooser.util.ControlUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

/**
 * Context menu for field Selection.
 * <br>Add context menu for field chooser.
 *
 */
public class BasicContextMenu extends JPopupMenu implements FieldSelectorChangeListener {
	public static final String CONTEXTMENU_NAMESORT = "ContextMenu-NameSort";
	public static final String CONTEXTMENU_TYPESORT = "ContextMenu-TypeSort";
	public static final String CONTEXTMENU_NATURESORT = "ContextMenu-NatureSort";
	public static final String CONTEXTMENU_DIRUP = "ContextMenu-DirUp";
	public static final String CONTEXTMENU_DIRDOWN = "ContextMenu-DirDown";
	
	private FieldSelectorHelper fieldSelectorHelp;
	
	private JRadioButtonMenuItem nameSort;
	private JRadioButtonMenuItem typeSort;
	private JRadioButtonMenuItem natureSort;
	private JRadioButtonMenuItem dirUp;
	private JRadioButtonMenuItem dirDown;
	/**
	 * True while the popup is showing; show sets it and every setVisible call overwrites it, so
	 * hiding the menu clears it.
	 */
	private boolean contextMenuPop;
	
	/**
	 * When mouse pops up the context menu, would change the contextMenuPop variable.
	 * @see javax.swing.JPopupMenu#show(java.awt.Component, int, int)
	 */
    public void show(Component invoker, int x, int y)
    {
    	// The flag is raised before the popup appears, so code reacting while it opens already
    	// sees it as popped.
    	setContextMenuPop(true);
        super.show( invoker, x, y);
        
    }

    public void setVisible(boolean b){
    	// Closing the popup arrives here with false, which keeps the flag matching the real
    	// visibility.
    	setContextMenuPop(b);
        super.setVisible( b);
    }
    
    
	/**
	 * Constructor constructs a context menu containing 5 radio menu items,
	 * grouped into a sort group and a direction group.
	 * 
	 * @param fieldSelectorHelp
	 */
	public BasicContextMenu(FieldSelectorHelper fieldSelectorHelp){
		super();
		this.fieldSelectorHelp = fieldSelectorHelp;
		// Registering as listener lets order and direction changes made elsewhere update the radio
		// selections in this menu.
		this.fieldSelectorHelp.setListener(this);
		// Items must exist before they are configured, because configuring attaches listeners to
		// the fields the create step assigns.
		createMenuItems();
		configureMenuItems();
	}
	
	/**
	 * Set the initial state of sort menu.
	 * The default initial status is by Nature.
	 * @param sortType 0 = nature, 1 = name, 2 = type
	 */
	public void setDefaultSortType(int sortType){
		// Any sortType other than 0, 1 or 2 falls back to the nature item.
		JRadioButtonMenuItem sortButton= natureSort;
		switch (sortType){
			case 0:
				sortButton = natureSort;
				break;
			case 1:
				sortButton = nameSort;
				break;
			case 2:
				sortButton = typeSort;
				break;
		}
		//if the button does not be selected, let it selected.
		if (! sortButton.isSelected() ){
			sortButton.setSelected(true);
		}
	}
	
	/**
	 * Set the initial state of direction.
	 * @param ascending
	 */
	public void setDefautlDirection(boolean ascending){
		if (ascending){
			dirUp.setSelected(true);
		}else {
			dirDown.setSelected(true);
		}
	}
	/**
	 * Crate the menu items
	 */
	protected void createMenuItems(){
		
		// Two groups allow one sort item and one direction item to be checked at the same time.
		ButtonGroup sortGroup = new ButtonGroup();
		ButtonGroup dirGroup = new ButtonGroup();
		createNameSortMenuItem(sortGroup);
		createTypeSortMenuItem(sortGroup);
		createNatureSortMenuItem(sortGroup);
		
		// Menu order follows the calls: name, type, nature, separator, then up and down.
		addSeparator();

		createDirUpMenuItem(dirGroup);
		createDirDownMenuItem(dirGroup);
	}

	/**
	 *  Create the menu items
	 */
	protected void createNameSortMenuItem(ButtonGroup group){
		nameSort = ControlUtil.createRadioMenuItem(CONTEXTMENU_NAMESORT);
		group.add(nameSort);
		add(nameSort);
	}
	/**
	 * Create the menu items
	 */
	protected void createTypeSortMenuItem(ButtonGroup group){
		typeSort = ControlUtil.createRadioMenuItem(CONTEXTMENU_TYPESORT);
		group.add(typeSort);
		add(typeSort);
	}
	/**
	 * Create the menu items
	 */
	protected void createNatureSortMenuItem(ButtonGroup group){
		natureSort = ControlUtil.createRadioMenuItem(CONTEXTMENU_NATURESORT);
		group.add(natureSort);
		add(natureSort);
	}
	/**
	 * Create the menu items
	 */
	protected void createDirUpMenuItem(ButtonGroup dirGroup){
		dirUp = ControlUtil.createRadioMenuItem(CONTEXTMENU_DIRUP);
		dirGroup.add(dirUp);
		add(dirUp);
	}
	/**
	 * Create the menu items
	 */
	protected void createDirDownMenuItem(ButtonGroup dirGroup){
		dirDown = ControlUtil.createRadioMenuItem(CONTEXTMENU_DIRDOWN);
		dirGroup.add(dirDown);
		add(dirDown);
	}
	/**
	 *  Configure all the components 
	 */
	protected void configureMenuItems(){
		configureNameSortMenuItem();
		configureTypeSortMenuItem();
		configureNatureSortMenuItem();
		
		configureDirUpMenuItem();
		configureDirDownMenuItem();
	}
	
	/**
	 *  Configure each component, add the action listener to the component.
	 */
	protected void configureNameSortMenuItem(){
		nameSort.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Order codes are 0 nature, 1 name and 2 type, the same mapping setDefaultSortType
				// uses.
				fieldSelectorHelp.setOrder(1);
				nameSort.setSelected(true);
			}
		});
	}
	
	/**
	 *  Configure each component, add the action listener to the component.
	 */
	protected void configureTypeSortMenuItem(){
		typeSort.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fieldSelectorHelp.setOrder(2);
			}
		});
	}
	/**
	 * Configure each component, add the action listener to the component.
	 */
	protected void configureNatureSortMenuItem(){
		natureSort.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fieldSelectorHelp.setOrder(0);
			}
		});
	}
	
	/**
	 * Configure each component, add the action listener to the component.
	 */
	protected void configureDirUpMenuItem(){
		dirUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fieldSelectorHelp.setAscending(true);
			}
		});
	}
	
	/**
	 * Configure each component, add the action listener to the component.
	 */
	protected void configureDirDownMenuItem(){
		dirDown.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fieldSelectorHelp.setAscending(false);
			}
		});
	}
	
	/**
	 * Called by the helper so the direction items follow changes not made through this menu.
	 */
	public void ascendChange(boolean isAscend) {
		setDefautlDirection(isAscend);
	}


	/**
	 * Called by the helper; the order code uses the same 0/1/2 mapping as setDefaultSortType.
	 */
	public void orderChange(int order) {
		
	    setDefaultSortType(order);
	}

	public boolean isContextMenuPop() {
		return contextMenuPop;
	}

	public void setContextMenuPop(boolean contextMenuPop) {
		this.contextMenuPop = contextMenuPop;
	}

}
