-- Stand-in for the WMS backend that can't be had here: tables of the in-memory H2 database.
-- Table and column names follow the app's own SQL (api/quickFind/query) and JSON fields.
-- Quantities are whole base units (EA); dates are 'yyyy-MM-dd' text.

CREATE TABLE ttx_user (code VARCHAR PRIMARY KEY, name VARCHAR, password VARCHAR, authSource VARCHAR DEFAULT 'local',
  smsRequired INT DEFAULT 0, phone VARCHAR, active INT DEFAULT 1);
-- returnCode: the order (or return LPN) the session's last E83 listed, whose rows E85 takes from
CREATE TABLE auth_session (token VARCHAR PRIMARY KEY, user VARCHAR, client VARCHAR, db VARCHAR, created TIMESTAMP, active INT DEFAULT 1,
  returnCode VARCHAR);
CREATE TABLE sms_code (id INT AUTO_INCREMENT PRIMARY KEY, user VARCHAR, code VARCHAR, used INT DEFAULT 0);
-- web verification (E9): a session id and token the page hands out; usedBy = who signed in with them
CREATE TABLE nc_verification (sessionId VARCHAR PRIMARY KEY, token VARCHAR, usedBy VARCHAR);
CREATE TABLE warehouse (code VARCHAR PRIMARY KEY, name VARCHAR, companiesPickMode VARCHAR DEFAULT '0', pickAutoNext VARCHAR DEFAULT '0',
  pickAutoNextKeyCodes VARCHAR);
-- data rights: tid 'warehouse' (value1 = warehouse) and tid 'company' (value1 = warehouse, value2 = company)
CREATE TABLE ttx_data_right (id INT AUTO_INCREMENT PRIMARY KEY, tid VARCHAR, value1 VARCHAR, value2 VARCHAR, user VARCHAR, isDefault INT DEFAULT 0);
CREATE TABLE company (code VARCHAR PRIMARY KEY, name VARCHAR, rfPickMode INT DEFAULT 0, rfReplMode INT DEFAULT 0);
CREATE TABLE packing (code VARCHAR PRIMARY KEY, name VARCHAR);
CREATE TABLE packing_unit (id INT AUTO_INCREMENT PRIMARY KEY, packingCode VARCHAR, unitCode VARCHAR, unitName VARCHAR, unitQty INT, seq INT);
CREATE TABLE attribute_template (code VARCHAR PRIMARY KEY, attributeName1 VARCHAR, attributeName2 VARCHAR, attributeName3 VARCHAR,
  attributeName4 VARCHAR, attributeName5 VARCHAR, attributeName6 VARCHAR, attributeName7 VARCHAR, attributeName8 VARCHAR,
  active1 INT DEFAULT 0, active2 INT DEFAULT 0, active3 INT DEFAULT 0, active4 INT DEFAULT 0,
  active5 INT DEFAULT 0, active6 INT DEFAULT 0, active7 INT DEFAULT 0, active8 INT DEFAULT 0,
  lotActive INT DEFAULT 0, batchActive INT DEFAULT 0, manufactureDateActive INT DEFAULT 0, expirationDateActive INT DEFAULT 0,
  agingDateActive INT DEFAULT 0, lotPattern VARCHAR, batchPattern VARCHAR);
CREATE TABLE item (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, companyCode VARCHAR, code VARCHAR, name VARCHAR,
  packingCode VARCHAR, csQty INT, plQty INT, attributeTemplateCode VARCHAR, category1 VARCHAR, category03 VARCHAR, itemStyle VARCHAR,
  trackSerialNum INT DEFAULT 0, trackLPN INT DEFAULT 0, shelfLifeControl INT DEFAULT 0, daysToExpire INT DEFAULT 0, monthsToExpire INT DEFAULT 0,
  yearsToExpire INT DEFAULT 0, recordItemSizeWeight INT DEFAULT 0, collectCsQty INT DEFAULT 0,
  unitLength DECIMAL(12,3), unitWidth DECIMAL(12,3), unitHeight DECIMAL(12,3), unitVolume DECIMAL(12,3), unitWeight DECIMAL(12,3));
CREATE TABLE item_barcode (id INT AUTO_INCREMENT PRIMARY KEY, companyCode VARCHAR, itemCode VARCHAR, barcode VARCHAR, packingCode VARCHAR,
  quantityUM VARCHAR, unitQty INT);
CREATE TABLE item_image (id INT AUTO_INCREMENT PRIMARY KEY, companyCode VARCHAR, itemCode VARCHAR, fileName VARCHAR, main INT DEFAULT 0, content BLOB);
CREATE TABLE location (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, code VARCHAR, zone VARCHAR, type VARCHAR, pickSeq INT,
  trackLPN INT DEFAULT 0, status INT DEFAULT 100);
CREATE TABLE location_inventory (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, companyCode VARCHAR, locationCode VARCHAR,
  itemCode VARCHAR, itemName VARCHAR, packingCode VARCHAR, lot VARCHAR, batch VARCHAR, manufactureDate VARCHAR, expirationDate VARCHAR,
  agingDate VARCHAR, inventorySts VARCHAR DEFAULT 'ZP', attribute1 VARCHAR, attribute2 VARCHAR, attribute3 VARCHAR, attribute4 VARCHAR,
  attribute5 VARCHAR, attribute6 VARCHAR, attribute7 VARCHAR, attribute8 VARCHAR, attributeId INT,
  onHandQty INT DEFAULT 0, allocatedQty INT DEFAULT 0, lockCode VARCHAR, containerCode VARCHAR);
CREATE TABLE config_detail (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, recordType VARCHAR, identifier VARCHAR, description VARCHAR);
CREATE TABLE config_value (category VARCHAR, code VARCHAR, value VARCHAR);
-- object stores (image server): keys handed out (Aliyun STS, Qiniu upload tokens) and the objects stored
CREATE TABLE oss_key (id INT AUTO_INCREMENT PRIMARY KEY, store VARCHAR, accessKeyId VARCHAR, secret VARCHAR, token VARCHAR, expires BIGINT);
CREATE TABLE oss_object (id INT AUTO_INCREMENT PRIMARY KEY, store VARCHAR, bucket VARCHAR, objectKey VARCHAR, fileName VARCHAR, content BLOB);
CREATE TABLE vendor (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, companyCode VARCHAR, code VARCHAR, name VARCHAR);
CREATE TABLE check_in_pref (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, code VARCHAR, name VARCHAR, useAsDefault INT DEFAULT 0,
  lpnReceiving INT DEFAULT 0, useQuickCheckIn INT DEFAULT 0, quickPutawayCompanies VARCHAR, showReceiptDetail INT DEFAULT 1,
  allowOverReceiving INT DEFAULT 0, allowOverReceivingQty INT DEFAULT 0, mergeDuringCheckIn INT DEFAULT 0, mergeReceiving INT DEFAULT 0,
  consolidateReceiving INT DEFAULT 0, showOpenQty INT DEFAULT 1, defaultInventorySts VARCHAR DEFAULT 'ZP', showItemImage INT DEFAULT 0,
  allowQuickPutaway INT DEFAULT 0, groupPutaway INT DEFAULT 0, checkinByPiece INT DEFAULT 0, shelfLifeControl INT DEFAULT 0,
  checkItemSizeWeight INT DEFAULT 0, collectItemImage INT DEFAULT 0, itemImageCount INT DEFAULT 0, isTakePhoto INT DEFAULT 0,
  autoLocate INT DEFAULT 0, printUm VARCHAR, receiptTypes VARCHAR, receivingMethod VARCHAR);
CREATE TABLE replenishment_pref (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, name VARCHAR, allowOverridePutaway INT DEFAULT 0,
  allowOverridePick INT DEFAULT 0, pickByPiece INT DEFAULT 0, putawayByPiece INT DEFAULT 0, showAttr INT DEFAULT 1, showOpenTask INT DEFAULT 1,
  replenishmentMethod VARCHAR DEFAULT 'STANDARD');
CREATE TABLE qrcode_rule (id INT AUTO_INCREMENT PRIMARY KEY, companyCode VARCHAR, matchPattern VARCHAR, analyzePattern VARCHAR,
  itemCodeGroupIndex INT DEFAULT 0, lotGroupIndex INT DEFAULT 0, batchGroupIndex INT DEFAULT 0, quantityGroupIndex INT DEFAULT 0,
  umGroupIndex INT DEFAULT 0, manufactureDateGroupIndex INT DEFAULT 0, expirationDateGroupIndex INT DEFAULT 0,
  serialNumberGroupIndex INT DEFAULT 0, serialNumberDelimiter VARCHAR, umMappingJson VARCHAR);
CREATE TABLE serial_preimport (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, companyCode VARCHAR, itemCode VARCHAR,
  packingCode VARCHAR, serialNumber VARCHAR, unitCode VARCHAR, unitQty INT, receiptId INT, containerId INT);
CREATE TABLE receipt (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, companyCode VARCHAR, code VARCHAR, shipFromCode VARCHAR,
  receiptType VARCHAR DEFAULT 'NORMAL', status INT DEFAULT 100, blind INT DEFAULT 0);
CREATE TABLE receipt_detail (id INT AUTO_INCREMENT PRIMARY KEY, receiptId INT, receiptCode VARCHAR, warehouseCode VARCHAR, companyCode VARCHAR,
  itemCode VARCHAR, itemName VARCHAR, packingCode VARCHAR, lot VARCHAR, totalQty INT, receivedQty INT DEFAULT 0, status INT DEFAULT 100);
-- status: 0 pre-advised LPN, 100 checked in, 300 located (location recommended/locked), 900 put away
CREATE TABLE receipt_container (id INT AUTO_INCREMENT PRIMARY KEY, containerCode VARCHAR, receiptId INT, receiptCode VARCHAR, receiptDetailId INT,
  receiptType VARCHAR, warehouseCode VARCHAR, companyCode VARCHAR, itemCode VARCHAR, itemName VARCHAR, packingCode VARCHAR,
  quantity INT, convertedQty INT, convertedQtyUm VARCHAR, lot VARCHAR, batch VARCHAR, manufactureDate VARCHAR, expirationDate VARCHAR,
  agingDate VARCHAR, inventorySts VARCHAR DEFAULT 'ZP', attribute1 VARCHAR, attribute2 VARCHAR, attribute3 VARCHAR, attribute4 VARCHAR,
  attribute5 VARCHAR, attribute6 VARCHAR, attribute7 VARCHAR, attribute8 VARCHAR, fromLocation VARCHAR, toLocation VARCHAR,
  status INT DEFAULT 100, cartCode VARCHAR, parentLpn VARCHAR, receivingCartPos VARCHAR, checkInBy VARCHAR, locked INT DEFAULT 0);
CREATE TABLE trailer_load (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, carrierCode VARCHAR, trailerPlate VARCHAR, dock VARCHAR,
  trailerRuns INT DEFAULT 1, status INT DEFAULT 100);
CREATE TABLE carrier (code VARCHAR PRIMARY KEY, name VARCHAR);
CREATE TABLE shipment (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, companyCode VARCHAR, code VARCHAR, status INT DEFAULT 100,
  loadId INT, shipTo VARCHAR, shipToName VARCHAR, shipToAddress1 VARCHAR, customerNo VARCHAR, stopSeq INT DEFAULT 1, dock VARCHAR,
  twoPhaseFlag VARCHAR DEFAULT '0', hasTransitLoc VARCHAR DEFAULT 'N', category1 VARCHAR, erpOrderCode VARCHAR);
CREATE TABLE shipment_detail (id INT AUTO_INCREMENT PRIMARY KEY, shipmentId INT, shipmentCode VARCHAR, warehouseCode VARCHAR, companyCode VARCHAR,
  itemCode VARCHAR, itemName VARCHAR, packingCode VARCHAR, lot VARCHAR, inventorySts VARCHAR DEFAULT 'ZP', requestQty INT,
  pickedQty INT DEFAULT 0, shipQty INT DEFAULT 0, status INT DEFAULT 100);
CREATE TABLE task_header (id INT AUTO_INCREMENT PRIMARY KEY, code VARCHAR, warehouseCode VARCHAR, companyCode VARCHAR, taskType VARCHAR,
  internalTaskType VARCHAR, status INT DEFAULT 100, holdCode VARCHAR, assignedUser VARCHAR, referenceCode VARCHAR, shipmentId INT, loadId INT);
-- fromQty = still to do, toQty = done so far, totalQty = planned
CREATE TABLE task_detail (id INT AUTO_INCREMENT PRIMARY KEY, taskId INT, taskCode VARCHAR, taskType VARCHAR, warehouseCode VARCHAR,
  companyCode VARCHAR, itemCode VARCHAR, itemName VARCHAR, packingCode VARCHAR, lot VARCHAR, batch VARCHAR, manufactureDate VARCHAR,
  expirationDate VARCHAR, agingDate VARCHAR, inventorySts VARCHAR DEFAULT 'ZP', attribute1 VARCHAR, attribute2 VARCHAR, attribute3 VARCHAR,
  attribute4 VARCHAR, attribute5 VARCHAR, attribute6 VARCHAR, attribute7 VARCHAR, attribute8 VARCHAR, attributeId INT,
  totalQty INT, fromQty INT, toQty INT DEFAULT 0, fromLoc VARCHAR, toLoc VARCHAR, fromLPN VARCHAR, toLPN VARCHAR, fromZone VARCHAR,
  toZone VARCHAR, currentLoc VARCHAR, currentLPN VARCHAR, status INT DEFAULT 100, assignedUser VARCHAR, pickingCartPos VARCHAR,
  csQty INT, plQty INT, shipmentId INT, shipmentDetailId INT, loadId INT);
CREATE TABLE task_handling_option (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, taskType VARCHAR, verifyItem INT DEFAULT 0,
  verifyLocation INT DEFAULT 1, verifyQuantity INT DEFAULT 0, verifyLpn INT DEFAULT 0, verifyCartPos INT DEFAULT 0);
CREATE TABLE cage (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, code VARCHAR, status INT DEFAULT 100, stageLoc VARCHAR, loadId INT);
-- outbound (packed) containers: status 100 packed, 300 staged, 500 loaded
CREATE TABLE ship_container (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, companyCode VARCHAR, code VARCHAR, transContCode VARCHAR,
  waybillCode VARCHAR, shipmentId INT, shipmentCode VARCHAR, customerNo VARCHAR, stageLoc VARCHAR, cageId INT, loadId INT,
  status INT DEFAULT 100, packed INT DEFAULT 0);
-- goods of cancelled orders waiting to go back to stock (qty in base units, counted in unitCode)
CREATE TABLE return_item (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, companyCode VARCHAR, code VARCHAR, itemCode VARCHAR,
  itemName VARCHAR, lot VARCHAR, packingCode VARCHAR, unitCode VARCHAR, inventorySts VARCHAR DEFAULT 'ZP', qty INT);
CREATE TABLE parcel (id INT AUTO_INCREMENT PRIMARY KEY, warehouseCode VARCHAR, code VARCHAR, status INT DEFAULT 100, receivedBy VARCHAR);
CREATE TABLE apk_version (versionCode INT PRIMARY KEY, fileName VARCHAR, content BLOB);
CREATE TABLE code_seq (name VARCHAR PRIMARY KEY, nextNo INT);
